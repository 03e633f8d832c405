/*
 * Shows UpdatingDialog in a bare FragmentActivity, given a MockWebServer URL and a file path. It
 * then drives the main looper until a toast appears or tvInstall becomes visible, for up to 30
 * seconds. With a full body the tests check the written bytes and the size text. For an HTTP 404
 * and for a body cut off mid-transfer they check the toast text and the dismissal. TemporaryFolder
 * gives each test its own target file.
 */
package com.bradetro.febboxtv.update

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bradetro.febboxtv.utils.tool.Utils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The update download: fetched with transform/subscribeTo, written to the file, sizes shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatingDialogTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Utils is initialised before the dialog downloads.
        Utils.init(RuntimeEnvironment.getApplication())
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun download(response: MockResponse, path: String): UpdatingDialog {
        server.enqueue(response)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UpdatingDialog.newInstance(server.url("/app.apk").toString(), path)
        dialog.show(activity.supportFragmentManager, "updating")
        val deadline = System.currentTimeMillis() + 30_000
        // Either signal ends the wait: a toast marks failure, and a visible install button marks
        // success.
        while (System.currentTimeMillis() < deadline && !done(dialog)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Another 300 ms of looper time runs posts delayed that long, so a dismissal or a last
        // size update shows before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        return dialog
    }

    private fun done(dialog: UpdatingDialog): Boolean =
        ShadowToast.getLatestToast() != null ||
            dialog.view?.findViewById<View>(com.bradetro.febboxtv.R.id.tvInstall)?.visibility == View.VISIBLE

    @Test
    fun downloadWritesTheFileShowsItsSizeAndOffersInstall() {
        // 3 MiB of a repeating 0..250 pattern, so any byte written out of place changes the
        // content.
        val bytes = ByteArray(3 * 1024 * 1024) { (it % 251).toByte() }
        val file = File(folder.root, "app.apk")

        val dialog = download(MockResponse().setBody(Buffer().write(bytes)), file.path)

        assertArrayEquals(bytes, file.readBytes())
        val root = dialog.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(com.bradetro.febboxtv.R.id.tvInstall).visibility)
        // 3 * 1024 * 1024 bytes shows as "3.00 MB": the size is divided by 1024 twice, shown with
        // two decimals, as downloaded/total.
        assertEquals(
            "3.00 MB/3.00 MB",
            root.findViewById<android.widget.TextView>(com.bradetro.febboxtv.R.id.tvSize).text.toString()
        )
    }

    @Test
    fun failedDownloadSaysSoAndCloses() {
        val dialog = download(MockResponse().setResponseCode(404), File(folder.root, "app.apk").path)

        assertEquals("Download failed:HTTP 404", ShadowToast.getTextOfLatestToast())
        // Either the removal is under way or it has already finished.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aDownloadCutOffSaysSoAndOffersNoInstall() {
        // The server drops the connection partway through the 1 MiB body.
        val cut = MockResponse().setBody(Buffer().write(ByteArray(1024 * 1024))).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        val dialog = download(cut, File(folder.root, "app.apk").path)

        // The toast carries no HTTP suffix here, unlike in the 404 case.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
