/*
 * Signs in on a StandInServer, records 20000 MB of traffic, and checks that MainViewModel
 * publishes it with a 10240 MB limit. It then opens the main screen in Light and then Dark mode.
 * In each mode it finds the over-limit banner and checks that it is whole and readable, then opens
 * Details with the remote. Details must show the usage and lead to the purchase dialog. Every
 * screen step waits through Screens.await, because results arrive on later looper turns.
 */
package com.bradetro.febboxtv

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.abs

/** The main screen's traffic query and the over-limit banner that reads it, against the stand-in server, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MainViewModelTest {

    /**
     * Starts a StubServer before each test and points API_HOST at it, then stops it afterwards, so
     * every request below reaches that server.
     */
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun usageOverTheLimitIsPublishedAndTheBannerSaysSo() {
        standIn.signIn()
        // 20000 is above the 10240 limit asserted below, so the banner must show.
        standIn.post("traffic_feedback", "traffic" to 20000)

        val model = MainViewModel()
        model.getTraffic()
        // Polls at most 200 times with a 50 ms sleep each, about 10 s. Idling the main looper
        // delivers anything posted to it. Once a value is there, the remaining rounds do nothing.
        repeat(200) {
            if (model.trafficFlow.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        val traffic = model.trafficFlow.value
        assertNotNull("no traffic published", traffic)
        assertEquals(20000L, traffic!!.traffic_usage_mb)
        assertEquals(10240L, traffic.traffic_limit_mb)

        // The main screen's banner says the limit is passed, readable in Light and Dark
        Screens.online()
        // A new MainActivity is started in each pass, so it is inflated under the night mode just
        // set.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(mode)
            val main = Screens.start(Intent(Screens.app, MainActivity::class.java)) as FragmentActivity
            val screen = main.window.decorView
            // single throws when zero or more than one shown view carries the text; await treats
            // that as no value yet and tries again.
            val message = Screens.await("the banner's message") {
                arrayListOf<View>().also { screen.findViewsWithText(it, main.getString(R.string.traffic_over_limit), View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown } as TextView
            }
            val drawn = Screens.drawn(screen)
            val at = Rect().also { message.getGlobalVisibleRect(it) }
            assertTrue(Screens.whole(message))
            // Compares the text colour with the drawn pixel inside the message's bottom-right
            // corner; luminance runs from 0 to 1, so more than 0.5 is a wide gap.
            assertTrue(abs(Color.luminance(message.currentTextColor) - Color.luminance(drawn.getPixel(at.right - 1, at.bottom - 1))) > 0.5f)
            // By remote, Details under the tab row shows the usage; Unlock Limitation, the one control there, framed, opens the purchase
            Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
            Screens.await("Details focused") { main.window.decorView.findFocus()?.takeIf { it.id == R.id.tv_details } }
            Screens.key(main, KeyEvent.KEYCODE_DPAD_CENTER)
            // Waits until the dialog fragment exists, its dialog is built, and its window shows
            // exactly the usage figures posted above.
            val details = Screens.await("the usage") { (main.supportFragmentManager.findFragmentByTag("TrafficHintDialogFragment") as? DialogFragment)?.takeIf { d -> d.dialog?.window?.decorView?.let { "20000 MB / 10240 MB" in Screens.texts(it) } == true } }
            val keys = details.requireDialog()
            val unlock = keys.currentFocus as TextView
            Screens.key(keys, KeyEvent.KEYCODE_DPAD_DOWN) // the reset date below takes no focus
            assertEquals(unlock, keys.currentFocus)
            assertEquals("Unlock Limitation", unlock.text.toString())
            assertTrue(Screens.framed(unlock))
            Screens.key(keys, KeyEvent.KEYCODE_DPAD_CENTER)
            // The purchase dialog is looked up in the details fragment's child manager, not the
            // activity's.
            Screens.await("the purchase") { details.childFragmentManager.findFragmentByTag("VipDialogFragment") }
        }
    }
}
