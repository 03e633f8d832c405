/*
 * Checks the main screen as the D-pad moves over it. StandInServer is a JUnit rule that signs in
 * and waits, and Screens sends keys and reads pixels and text. Each test signs in, reports the
 * device online, opens a tab by its label, then presses keys and waits for the focus to settle.
 * upToTheTabs and sharedFile are shared key paths. tearDown resets the night mode, which the tests
 * set for the whole process.
 */
package com.bradetro.febboxtv

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import com.bradetro.febboxtv.view.page.AccountFragment
import com.bradetro.febboxtv.view.page.music.MusicFragment
import com.owen.tab.TvTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The main screen's tab row and focus frames, as a remote moves over them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MainActivityTest {
    @get:Rule
    val standIn = StandInServer()

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /**
     * Up is pressed at most three times and stops once the tab row has focus, so the path works
     * from up to three rows down.
     */
    private fun upToTheTabs(main: Activity) = repeat(3) { if (!main.findViewById<TvTabLayout>(R.id.tabLayout).isFocused) Screens.key(main, KeyEvent.KEYCODE_DPAD_UP) }

    /** Up to the tab row, Right to Shared files, Down: the shared file focused, grown. */
    private fun sharedFile(main: Activity): View {
        upToTheTabs(main)
        Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Down is pressed only after Movies shows, so there is a list for the focus to land in.
        standIn.await("the shared files") { Screens.texts(main.window.decorView).takeIf { "Movies" in it } }
        Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        // A scale above 1.1 marks the focused item as grown, which the frame checks rely on.
        return standIn.await("a shared file focused, grown") { main.window.decorView.findFocus()?.takeIf { it.scaleX > 1.1f } }
    }

    @Test
    fun theFocusedTabTheSelectedTabAndAFramedFileEachShowInLightAndDark() {
        standIn.signIn()
        Screens.online()
        // Each mode opens the tab again after setting the mode, so the colours are read with that
        // mode applied.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(mode)
            val main = Screens.tab("Recent")
            val tabs = main.findViewById<TvTabLayout>(R.id.tabLayout)
            // The page colour is the colour of a corner pixel of the window.
            val ground = Color.luminance(Screens.corner(main.window.decorView))
            // the colour a tab's label is drawn in (its most opaque pixel)
            val ink = { i: Int -> Screens.drawn(tabs.getTabAt(i).customView.findViewById(R.id.textView)).let { b -> (0 until b.width * b.height).map { b.getPixel(it % b.width, it / b.width) }.maxBy { Color.alpha(it) } } }
            Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT) // My files, focused and selected
            // Read after Right: tab 0 is at rest, and tab 1 is focused and selected.
            val (rest, focused) = ink(0) to ink(1)
            Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN) // into its page: My files stays selected
            standIn.await("the focus in the page") { main.window.decorView.findFocus()?.takeIf { it !== tabs } }
            val selected = ink(1)
            // With focus in the page, tabs 0 and 2 must still be drawn in the rest colour.
            assertEquals(listOf(rest, rest), listOf(ink(0), ink(2)))
            // Rest, focused and selected must be three different colours. For the contrast check,
            // white on black gives (1 + 0.05) / (0 + 0.05) = 21.
            assertEquals(3, setOf(rest, focused, selected).size)
            // each readable on the page (contrast 4.5:1)
            assertTrue(listOf(rest, focused, selected).all { Color.luminance(it).let { l -> (maxOf(l, ground) + 0.05f) / (minOf(l, ground) + 0.05f) } >= 4.5f })
            // the focused shared file's (white) frame stands out from the page
            assertTrue(Screens.framed(sharedFile(main)))
        }
    }

    @Test
    fun noFrameStandsButAroundTheFocusedViewThroughMyFilesSharedTheaterAndDownloads() {
        // This test runs in dark mode only; tearDown restores the unspecified default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        standIn.signIn()
        Screens.online()
        val main = Screens.tab("My files")
        val screen = main.window.decorView
        // once loaded, the page moves the focus into its list; the file is framed as grown
        val file = standIn.await("a file focused, grown") { screen.findFocus()?.takeIf { it.scaleX > 1.1f } }
        assertTrue(Screens.framed(file))
        // Each grown file's frame area is recorded, so later checks can look for a frame left in
        // the same place.
        val frames = mutableListOf(Screens.grown(file))
        // Up to the tab row: the file is back at scale 1; Down: it is focused, grown and framed again
        upToTheTabs(main)
        // Once focus leaves the list, the file must shrink back to exactly 1.
        standIn.await("the file back at scale 1") { file.takeIf { it.scaleX == 1f } }
        Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        standIn.await("the file grown again") { file.takeIf { it.hasFocus() && it.scaleX > 1.1f } }
        assertTrue(Screens.framed(file))
        val shared = sharedFile(main)
        assertTrue(Screens.framed(shared))
        frames += Screens.grown(shared)
        // Up, Right to Theater and on to the Downloads icon: the files' frames are gone
        upToTheTabs(main)
        // Two Rights from the shared files reach Theater, which is known by its Watch Again text.
        repeat(2) { Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT) }
        standIn.await("Theater") { Screens.texts(screen).takeIf { "Watch Again" in it } }
        // None of the recorded frame areas may still show a frame once Theater is shown.
        assertTrue(frames.none { Screens.framed(screen, it) })
        repeat(3) { Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT) }
        // The Downloads page is known by its Suspend All text.
        Screens.await("the Downloads page") { Screens.texts(screen).takeIf { "Suspend All" in it } }
        assertEquals(R.id.iv_download, screen.findFocus()?.id)
        assertTrue(frames.none { Screens.framed(screen, it) })
    }

    /** Theater: Up from a card to the Downloads icon, Left: the tab row selects its last tab, Account, the page it shows; the next Left selects Music. */
    @Test
    fun leftFromTheDownloadsIconSelectsTheTabBesideItAsThePageShows() {
        standIn.signIn()
        Screens.online()
        val main = Screens.tab("Theater")
        val screen = main.window.decorView
        Screens.await("Theater") { Screens.texts(screen).takeIf { "Watch Again" in it } }
        // Down into the page, Right along its first row, Up: the Downloads icon
        for (code in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP)) {
            Screens.key(main, code)
            // Each key gets 100 ms of looper time, so focus moves and scrolling settle before the
            // next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(R.id.iv_download, screen.findFocus()?.id)
        val tabs = main.findViewById<TvTabLayout>(R.id.tabLayout)
        // Account comes first and Music second: each Left selects the previous tab, and the
        // visible fragment must follow it.
        for ((tab, page) in listOf("Account" to AccountFragment::class.java, "Music" to MusicFragment::class.java)) {
            Screens.key(main, KeyEvent.KEYCODE_DPAD_LEFT)
            shadowOf(Looper.getMainLooper()).idle()
            // The selected tab's custom view must show only that tab's label.
            assertEquals(listOf(tab), Screens.texts(tabs.selectedTab.customView))
            // single fails unless exactly one fragment is visible, so just one page may show.
            assertEquals(page, (main as FragmentActivity).supportFragmentManager.fragments.single { it.isVisible }.javaClass)
        }
    }
}
