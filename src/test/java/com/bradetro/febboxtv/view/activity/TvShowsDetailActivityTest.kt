package com.bradetro.febboxtv.view.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // Up to the episodes, on screen again; Up past the description to Play, Right to the season, OK: its dialog; OK on Season 1
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_UP)
        await("the episodes on screen") { texts(screen).takeIf { it.containsAll(listOf("1.Bars", "2.More Bars")) } }
        listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach { Screens.key(detail, it) }
        val seasons = await("the season dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.currentFocus != null } }
        assertEquals(listOf("Season 1"), texts(seasons.currentFocus!!))
        Screens.key(seasons, KeyEvent.KEYCODE_DPAD_CENTER)
        // the season's episodes listed again: Down past the description to the first, OK: the player
        await("the season's episodes") { episodes.takeIf { it.isShown && it.childCount > 0 } }
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN).forEach { Screens.key(detail, it) }
        await("the season's first episode focused") { screen.findFocus()?.takeIf { "1.Bars" in texts(it) } }
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(VideoPlayActivity::class.java.name, await("the player") { shadowOf(Screens.app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun anEpisodeOpensThePlayerOnAPageTheSystemMadeAgain() {
        standIn.signIn()
        Screens.online()
        TvShowsDetailActivity.start(Screens.start(Intent(Screens.app, MainActivity::class.java)), "tt9000002", null)
        val controller = Robolectric.buildActivity(TvShowsDetailActivity::class.java, await("the page") { shadowOf(Screens.app).nextStartedActivity }).setup()
        await("Play focused") { controller.get().findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
        // a configuration change: the page is made again, its view model kept; Down to the first episode, OK: the player
        val detail = controller.recreate().get()
        await("the episodes") { detail.findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.isShown && it.childCount > 0 } }
        await("the first episode focused") { detail.window.decorView.findFocus()?.takeIf { "1.Bars" in texts(it) } ?: null.also { Screens.key(detail, KeyEvent.KEYCODE_DPAD_DOWN) } }
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(VideoPlayActivity::class.java.name, await("the player") { shadowOf(Screens.app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun playPlaysBothEpisodesThenTheEndScreenWithNoPanelOverThemAndOnceWatchedTheFirstFromItsStart() {
        standIn.signIn()
        Screens.online()
        for (round in 1..2) {
            TvShowsDetailActivity.start(Screens.start(Intent(Screens.app, MainActivity::class.java)), "tt9000002", null)
            val detail = Screens.next()
            await("Play focused") { detail.findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
            Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
            // the player as the system starts it, and stops it once it finishes
            val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, await("the player") { shadowOf(Screens.app).nextStartedActivity }).setup()
            val player = controller.get()
            val playing = { name: String -> GSYVideoManager.instance().currentPosition.takeIf { player.fileItem?.file_name == name && it > 0 } }
            if (round == 1) {
                // S01E01, then S01E02, then the end screen: no panel has opened over them, and Back leaves there
                await("S01E02 playing") { playing("S01E02.mp4") }
                await("Replay / Close") { texts(player.window.decorView).takeIf { it.containsAll(listOf("Replay", "Close")) } }
                assertEquals(emptyList<Any>(), player.supportFragmentManager.fragments)
                Screens.key(player, KeyEvent.KEYCODE_BACK)
                assertTrue(player.isFinishing)
            } else {
                // S01E01, left within a second of its end, plays from its start
                assertTrue(await("S01E01 playing") { playing("S01E01.mp4") } < 1000)
            }
            controller.pause().stop().destroy()
        }
    }
}
