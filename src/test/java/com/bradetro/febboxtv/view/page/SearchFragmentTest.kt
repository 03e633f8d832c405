/*
 * Two tests start MainActivity signed in and online, type into etSearch and wait on the screen's
 * texts. The first goes by clicks: the found video opens VideoPreviewActivity, and its play
 * button's intent is read back from Robolectric's record of started activities. The second goes by
 * remote keys, once in Light and once in Dark. It finds the All (5) button in the Compose
 * semantics tree and looks for a frame drawn around its bounds. tearDown resets the default night
 * mode, which is static and would otherwise carry into later tests.
 */
package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.view.activity.SearchArticleActivity
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.detail.VideoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search from the main screen's search button, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SearchFragmentTest {
    @get:Rule
    val standIn = StandInServer()

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aSearchShowsTheMatchingFilesBesideTheArticlesAndAVideoFoundOpensItsPreview() {
        standIn.signIn()
        Screens.online()
        val main = Screens.start(Intent(Screens.app, MainActivity::class.java))
        main.findViewById<View>(R.id.ivSearch).performClick()
        await("the search box") { main.findViewById<EditText>(R.id.etSearch) }.setText("Test")
        press(main.window.decorView, "Search")
        // All four texts must be present at once, so articles and file results are shown together.
        await("articles and files") { texts(main.window.decorView).takeIf { it.containsAll(listOf("Articles", "Pattern films to share", "Search all files", "Test Pattern.mp4")) } }

        // A video found opens its preview, which shows the file and plays it.
        press(main.window.decorView, "Test Pattern.mp4")
        // Screens.next gives the activity started by the press, and its class is checked right
        // after.
        val preview = Screens.next()
        assertEquals(VideoPreviewActivity::class.java, preview.javaClass)
        // The size check guards the index. The first text must be the file name, and a second
        // text, its size, must follow.
        await("the file and its size") { texts(preview.window.decorView).takeIf { it.size >= 2 && it[0] == "Test Pattern.mp4" } }
        preview.findViewById<View>(R.id.iv_play).performClick()
        // The player activity is checked only through the recorded intent's class name.
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
    }

    /** Search by keys for "Pattern", Down to "All (5)": a frame stands around it, in Light and Dark; OK opens the articles found. */
    @Test
    fun theAllArticlesButtonShowsItsFocusAndOpensTheArticles() {
        standIn.signIn()
        Screens.online()
        // Each pass sets the mode and then starts its own MainActivity, so the screen is built in
        // that mode.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(mode)
            val main = Screens.start(Intent(Screens.app, MainActivity::class.java))
            val screen = main.window.decorView
            // Right along the tab row to the search icon, Down past the clear-history icon to Search
            repeat(8) { Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT) }
            await("the search box") { main.findViewById<EditText>(R.id.etSearch) }.setText("Pattern")
            repeat(2) { Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN) }
            Screens.key(main, KeyEvent.KEYCODE_DPAD_CENTER)
            await("All (5)") { texts(screen).takeIf { "All (5)" in it } }
            // Every poll presses Down once more and then checks the focused semantics node, so
            // focus walks down until it reaches a node whose child text is "All (5)". The cast
            // throws if the focused view is not a Compose root.
            val button = await("All (5) focused") {
                Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
                Screens.focusedNode((screen.findFocus() as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)?.takeIf { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text == "All (5)" } }
            }
            // once drawn, a frame a little apart from the button (a few dp, past its touch margin)
            val b = button.boundsInWindow.toAndroidRect()
            // Tries frames grown by d pixels on each side, for d from 3 to 12; for example, a
            // button with left 100 is tried at left 97 down to 88. takeIf turns false into null,
            // so await retries until one frame is found.
            await("the frame, $mode") { (3..12).any { d -> Screens.framed(screen, Rect(b.left - d, b.top - d, b.right + d, b.bottom + d)) }.takeIf { it } }
            Screens.key(main, KeyEvent.KEYCODE_DPAD_CENTER)
            // OK on the focused button must start SearchArticleActivity.
            assertEquals(SearchArticleActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
        }
    }
}
