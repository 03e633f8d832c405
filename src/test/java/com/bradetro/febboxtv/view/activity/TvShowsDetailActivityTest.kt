package com.bradetro.febboxtv.view.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A TV show's page, as a theater card opens it, against the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvShowsDetailActivityTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aSeasonsEpisodesAreListedAndPlay() {
        standIn.signIn()
        Screens.online()
        TvShowsDetailActivity.start(Screens.start(Intent(Screens.app, MainActivity::class.java)), "tt9000002", null)
        val detail = Screens.next()
        val screen = detail.window.decorView
        val episodes = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val play = screen.findViewById<View>(R.id.ll_play)
        val cast = screen.findViewById<View>(R.id.actorComposeView)
        await("Play focused, the episodes and the cast") { play.takeIf { it.isFocused && episodes.childCount > 0 && cast.height > 0 } }
        assertEquals("Play", texts(play).first())
        // OK on Play opens the player and leaves no loading popup over the page
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(VideoPlayActivity::class.java.name, await("the player") { shadowOf(Screens.app).nextStartedActivity }.component!!.className)
        await("the loading popup gone") { (ShadowDialog.getLatestDialog()?.isShowing != true).takeIf { it } }
        // Right past the season to the download card, OK: the season's download chooser
        listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach { Screens.key(detail, it) }
        assertEquals(TvDownloadActivity::class.java.name, await("the download chooser") { shadowOf(Screens.app).nextStartedActivity }.component!!.className)
        // Down on the remote to the episodes (the focused one framed, unlike the others), then to the cast: the page scrolls, and Play, download and the description stay on screen.
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_DOWN)
        val (focused, others) = (0 until episodes.childCount).map { episodes.getChildAt(it) }.partition { it.isFocused }
        assertTrue(focused.size == 1 && Screens.corner(focused[0]) != Screens.corner(others[0]))
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(listOf(play, screen.findViewById(R.id.download_view), screen.findViewById(R.id.tvDesc), episodes, cast).all { Screens.whole(it) })
        await("the episodes on screen") { episodes.getChildAt(0)?.requestFocus(); texts(screen).takeIf { it.containsAll(listOf("1.Bars", "2.More Bars")) } }
        screen.findViewById<View>(R.id.tvSeason).requestFocus()
        press(screen, "SEASON 1/1")
        press(await("the season dialog") { ShadowDialog.getLatestDialog() }.window!!.decorView, "Season 1")
        await("the season's episodes") { episodes.getChildAt(0)?.requestFocus(); texts(screen).takeIf { "1.Bars" in it } }
        press(screen, "1.Bars")
        assertEquals(VideoPlayActivity::class.java.name, await("the player") { shadowOf(Screens.app).nextStartedActivity }.component!!.className)
    }
}
