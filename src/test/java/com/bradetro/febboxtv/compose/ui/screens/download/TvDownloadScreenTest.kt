/*
 * Drives a season's download screen under Robolectric against a local HttpServer that serves one
 * episode in four 4096-byte parts, where every part after the first is held back until the test
 * releases a permit on `more`. The `screen` rule signs in and starts the download through
 * DownloadFileService. It hands the started intent to the service with deliver(), waits for the
 * record's status 5, and only then builds TvDownloadActivity, which the compose rule's provider
 * returns. Tests pick popup actions, deliver each intent those actions start, and poll the
 * database record with awaitStatus while the main looper runs.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.view.activity.TvDownloadActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * A season's download screen: an episode whose download runs is paused from its popup, then resumed
 * from it, and ends done; the downloads manager's card of the running episode shows how much has come.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvDownloadScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandInServer()
    private val service = Robolectric.buildService(DownloadFileService::class.java).create()
    private lateinit var activity: TvDownloadActivity
    private var fid: String? = null

    // The episode's bytes: the first part at once, each further part once the test lets it through.
    private val part = ByteArray(4096) { it.toByte() }
    /**
     * Four parts make a 16384-byte file, which the manager card shows as 16.00 KB.
     */
    private val parts = 4
    /**
     * With no permits at start, the handler sends only the first part until the test calls
     * release.
     */
    private val more = Semaphore(0)
    /**
     * Port 0 lets the system pick a free port, which the rule reads back from server.address.port
     * to build the download URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/S01E01.mp4") { ex ->
            ex.sendResponseHeaders(200, part.size * parts.toLong())
            ex.responseBody.use { out ->
                repeat(parts) {
                    // Each part after the first blocks here on a permit from the test.
                    if (it > 0) more.acquire()
                    out.write(part)
                    out.flush()
                }
            }
        }
        // A cached pool gives each request its own thread, so a handler blocked on `more` does not
        // stall other requests.
        executor = Executors.newCachedThreadPool()
    }

    /** Signed in, the first episode of the show downloading, the screen opened as the detail opens it. */
    private val screen = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                standIn.signIn()
                // Gives the offline root free space, so the download is not refused for lack of
                // room.
                ShadowStatFs.registerStats(DownloadPathResolver.getOfflineRoot(), 1000, 1000, 1000)
                server.start()
                val episode = standIn.listed("TV Shows", "Pattern Show", "S01E01.mp4")
                val url = DownloadUrl().apply {
                    download_url = "http://127.0.0.1:${server.address.port}/S01E01.mp4"
                    file_size = part.size * parts.toLong()
                    quality = "ORG"
                }
                // The start only queues an intent; Robolectric does not run it, and deliver()
                // below passes it to the built service.
                DownloadFileService.startDownload(app, DownloadFileParam(url, episode, "tt9000012", "tt9000002"))
                fid = episode.fid
                deliver()
                // The activity is built only once the record reaches status 5, so the screen opens
                // on an episode already downloading.
                awaitStatus(5)
                activity = Robolectric.buildActivity(TvDownloadActivity::class.java, Intent(app, TvDownloadActivity::class.java)
                    .putExtra("imdbId", "tt9000002").putExtra("season", 1).putExtra("totalSeason", 1).putExtra("title", "Pattern Show"))
                    .setup().get()
                try {
                    base.evaluate()
                } finally {
                    // Up to 100 permits are released so a handler still waiting on `more` can
                    // finish before the server stops, and the cleared tables leave no record for
                    // the next test.
                    more.release(100)
                    server.stop(0)
                    appDb.clearAllTables()
                }
            }
        }
    }

    /**
     * standIn wraps `screen`, so sign-in comes first; the provider returns `activity`, which
     * `screen` sets before the test body runs.
     */
    @get:Rule
    val compose = AndroidComposeTestRule(RuleChain.outerRule(standIn).around(screen)) { activity }

    /**
     * Returns null when no record exists yet for fid.
     */
    private fun record(): DownloadFile? = DownloadFileHelper.instance.findDownloadByFid(fid).firstOrNull()

    /**
     * Takes the next intent the app started and runs it on the built service as a start command.
     */
    private fun deliver() = service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)

    /** Runs the main thread, where the downloader reports, until the record has this status. */
    private fun awaitStatus(status: Int) {
        // At most 400 rounds with a 50 ms sleep each gives the download at least 20 s of real
        // time; the failure message then carries the record's errorMsg.
        repeat(400) {
            if (record()?.status == status) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("status (${record()?.errorMsg})", status, record()?.status)
    }

    /** Opens the episode's popup and picks this action in it. */
    private fun pick(action: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("1.Bars").fetchSemanticsNodes().isNotEmpty() }
        // The first card of the grid: the first episode's.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1.Bars"))).onFirst().performClick()
        compose.onNodeWithText(action).performClick()
        // The popup's action starts the service with an intent, which must be delivered by hand
        // like the first one.
        deliver()
    }

    @Test
    fun aRunningEpisodeIsPausedThenResumedFromItsPopup() {
        pick("Waiting")
        // The next part comes; the stopped download ends there.
        more.release()
        // Status 2 must be reached after the popup action and the one extra part.
        awaitStatus(2)
        pick("Downloading")
        // Releasing 100 permits lets both remaining parts through without further blocking.
        more.release(100)
        awaitStatus(1)
        val done = record()!!
        // The finished file must hold all 16384 bytes.
        assertEquals(part.size * parts.toLong(), File(done.localPath, done.fileName!!).length())
    }

    @Test
    @Config(qualifiers = "+night")
    fun theDownloadsManagerCardOfTheRunningEpisodeShowsHowMuchHasComeReadableInDark() {
        Screens.online()
        val main = Screens.start(Intent(app, MainActivity::class.java))
        // Opens the downloads manager from the main screen's download icon.
        main.findViewById<View>(R.id.iv_download).performClick()
        // The service reports progress at most every 3 s: that time passes, then the second part of four comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        more.release()
        // The card shows how much has come, and the speed (the clock moving for the list's updates).
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // 8.00 KB/16.00 KB is two parts of 4096 bytes out of four, that is 8192 of 16384
            // bytes.
            Screens.texts(main.window.decorView).let { "8.00 KB/16.00 KB" in it && it.any { t -> t.endsWith("B/s") } }
        }
        val screen = Screens.drawn(main.window.decorView)
        // Collects every pixel with x from l up to r − 1 and y from t up to b − 1 of the drawn
        // screen.
        fun pixels(l: Float, t: Float, r: Float, b: Float) = (l.toInt() until r.toInt()).flatMap { x -> (t.toInt() until b.toInt()).map { screen.getPixel(x, it) } }
        // the speed is light on the dark card; the Suspend All icon left of its word a shape on its ground, not a filled square
        val speed = compose.onNode(hasText("B/s", substring = true) and hasAnySibling(hasText("8.00 KB/16.00 KB")), useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        assertTrue(pixels(speed.left, speed.top, speed.right, speed.bottom).any { Color.luminance(it) > 0.5f })
        val suspend = compose.onNodeWithText("Suspend All", useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        // Samples a 16 × 16 square from 28 to 12 px left of the text, centred on its line; more
        // than one distinct colour means the icon is not one flat fill.
        assertTrue(pixels(suspend.left - 28, suspend.center.y - 8, suspend.left - 12, suspend.center.y + 8).distinct().size > 1)
    }
}
