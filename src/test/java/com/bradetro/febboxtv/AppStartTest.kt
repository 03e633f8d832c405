/*
 * Runs the whole cold start in Robolectric with native graphics. Each test instance starts a
 * StubServer and publishes its host as API_HOST. launch() reports a wired internet connection,
 * opens the launcher intent and builds the activity the splash starts. await() drives the main
 * looper while real time passes for the app's threads. texts() reads the visible strings from both
 * View and Compose trees, and show() prints them and writes a PNG drawn by Screens.
 */
package com.bradetro.febboxtv

import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.owen.tab.TvTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File

/**
 * The app's start as a TV runs it: the launcher activity of the manifest (SplashActivity) through
 * MyApplication, against the stand-in server. The host's part only: the server and its setting, the
 * keystore stand-in (TestMyApplication), the system's starting of each activity the app asks for, and
 * time passing. `-Dstart=signed-out` stops at the login screen; `-Dstart=signed-in` signs in by the
 * login screen's QR code (the stand-in server confirms it), then starts the app again: it goes to
 * MainActivity. Either prints the texts of the screen reached and saves it as target/start-<start>.png.
 * Without -Dstart it is the test of both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class AppStartTest {
    /**
     * STUB_OPENED is set before StubServer.start and API_HOST right after, from the running
     * server. tearDown clears both and stops the server, so no instance inherits another's setup.
     */
    private val server = System.setProperty("STUB_OPENED", "Movies/Test Pattern.mp4,Movies/Reels").let { StubServer.start(0) }.also { System.setProperty("API_HOST", it.host()) }
    /**
     * Without -Dstart this is null, and the test runs both the signed-out and the signed-in part.
     */
    private val start = System.getProperty("start")

    @After
    fun tearDown() {
        System.clearProperty("API_HOST")
        System.clearProperty("STUB_OPENED")
        server.stop()
    }

    @Test
    fun startsAtLoginSignedOutAndAtMainSignedIn() {
        val login = launch()
        assertEquals("com.bradetro.febboxtv.view.activity.LoginActivity", login.javaClass.name)
        val qr = login.findViewById<ImageView>(R.id.ivQrCode)
        // The QR image arrives asynchronously, so the screen is read only once the view has a
        // drawable.
        await("the QR code") { qr.drawable }
        if (start != "signed-in") show(login, "signed-out")
        assertTrue(texts(login.window.decorView).containsAll(listOf(login.getString(R.string.login_desc), MyApplication.appUrl.removePrefix("https://"))))
        if (start == "signed-out") return

        // The login screen polls qrcode_query; once signed in it asks for MainActivity.
        assertEquals("com.bradetro.febboxtv.MainActivity", await("MainActivity") { shadowOf(login).nextStartedActivity }.component?.className)
        // Checking the stored user data shows that the relaunch below starts signed in.
        assertTrue(com.bradetro.febboxtv.utils.UserDataHelper.getInstance().isLogin)
        // A new launch from the splash, not the activity the login screen asked for, checks that
        // start-up itself sends a signed-in user to MainActivity.
        val main = launch()
        assertEquals("com.bradetro.febboxtv.MainActivity", main.javaClass.name)
        assertTrue(main.findViewById<TvTabLayout>(R.id.tabLayout).tabCount > 0)
        // The page counts as loaded once no visible text starts with Refreshing.
        await("the first tab's page loaded") { texts(main.window.decorView).takeIf { t -> t.none { it.startsWith("Refreshing") } } }
        if (start == "signed-in") show(main, "signed-in")
    }

    /** Starts the launcher activity and, as the system does, the activity it goes on to after the splash. */
    private fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // The TV's wired network, with internet, as the system reports it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities are set before the splash is built, on every launch, so the relaunch
        // sees the same network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Robolectric only records the activity the splash asks for and does not start it, so it
        // is built here.
        return open(await("the screen after the splash") { shadowOf(splash).nextStartedActivity })
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Lets time pass on the main looper and the app's own threads until [get] gives a value. */
    private fun <T> await(what: String, get: () -> T?): T {
        // 400 rounds of 50 ms make the 20 s in the message. idle() runs what is due on the main
        // looper, and the sleep gives background threads real time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what after 20 s")
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view and its children add nothing, so text behind the current screen is left
        // out.
        !v.isShown -> emptyList()
        // A Compose host is read through its semantics tree, because its text is not held in
        // TextViews.
        v is ViewRootForTest -> texts(v.semanticsOwner.rootSemanticsNode)
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        // The path is relative to the working directory, and the target folder must already exist.
        // PNG is lossless, so the quality value 100 has no effect.
        File("target/start-$name.png").outputStream().use { Screens.drawn(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
