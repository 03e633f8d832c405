package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.compose.model.music.MusicPlayMode
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel
import com.bradetro.febboxtv.service.MusicPlayService
import com.owen.tab.TvTabLayout
import com.zlm.hp.lyrics.LyricsReader
import com.zlm.hp.lyrics.widget.ManyLyricsView
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowSystemClock

/**
 * The MUSIC tab of the main screen, signed in against the stand-in server. The host's part: the
 * system running the music service the app starts and binds, the device's audio output, and time
 * passing; the home's cards are tried in a window tall enough to hold every row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = [MusicTabTest.PacedAudioTrack::class])
class MusicTabTest {
    /** The device's audio output: it plays what it is given at the track's rate in real time (Robolectric's at once). */
    @Implements(AudioTrack::class)
    class PacedAudioTrack : ShadowAudioTrack() {
        @RealObject lateinit var track: AudioTrack
        private var playedMs = 0L
        private var since = -1L
        // The device's own clock, as media3 reads it beside the audio position
        private fun now() = System.nanoTime() / 1_000_000
        private fun ms() = playedMs + if (since < 0) 0 else now() - since

        @Implementation override fun play() { super.play(); since = now() }
        @Implementation protected fun native_pause() { playedMs = ms(); since = -1 }
        @Implementation override fun flush() { super.flush(); playedMs = 0; if (since >= 0) since = now() }
        @Implementation override fun getPlaybackHeadPosition() = minOf(super.getPlaybackHeadPosition(), (ms() * track.sampleRate / 1000).toInt())
    }

    @get:Rule
    val standIn = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicPlayService>
    private lateinit var main: MainActivity
    private val activities = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        standIn.signIn()
        Screens.online()
        service = Robolectric.buildService(MusicPlayService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayService::class.java), service.get().onBind(null))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities.add(it) }.get()
        val tabs = main.findViewById<TvTabLayout>(R.id.tabLayout)
        tabs.selectTab((0 until tabs.tabCount).first { texts(tabs.getTabAt(it).customView).contains(app.getString(R.string.title_music)) })
    }

    @After
    fun stop() {
        // A song still playing would keep its posters spinning through the activities' last idles
        service.get().takeIf { it.uiPlaybackState.value.isPlaying }?.togglePlayPause()
        activities.forEach { it.pause().stop().destroy() }
        service.destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    @Config(qualifiers = "w960dp-h4000dp-television")
    fun homeCardsOpenTheirScreens() {
        click(main.window.decorView, "All Tones")
        await("the playlist's songs") { texts(dialog("MusicListDetailFragment")).takeIf { it.any { t -> t.contains("Three Notes") } } }
        click(main.window.decorView, "AMBIENT")
        await("the tag's songs") { texts(dialog("MusicTagDetailDialogFragment")).joinToString().takeIf { "Three Notes" in it && "Two Notes" in it } }
        click(main.window.decorView, app.getString(R.string.default_more))
        await("the albums' song counts") { texts(dialog("MusicAlbumsDialogFragment")).takeIf { it.contains("1 song") } }
        click(main.window.decorView, "Hi-Res")
        val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { activities.add(it) }.get()
        await("the Hi-Res list") { texts(hiRes.window.decorView).takeIf { it.contains("Hi-Res music") } }
    }

    @Test
    fun aSongPlaysToTheEndOfItsListAndItsFavouriteAndSimilarButtonsWork() {
        // From the Hi-Res list the discovery card opens
        val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, Intent(app, MusicNewAddHisResActivity::class.java).putExtra("type", "lossless")).setup().also { activities.add(it) }.get()
        click(hiRes.window.decorView, "Three Notes")
        val play = dialog("MusicPlayDialogFragment", hiRes)
        await("the play screen") { texts(play).takeIf { it.contains("Three Notes") } }
        val state = service.get().uiPlaybackState
        await("the list played through") { state.value.takeIf { it.currentTrack?.title == "Two Notes" && it.currentPositionMs > 0 && !it.isPlaying } }
        // Favourite adds the song, then takes it off (once the screen has its state), as My Favorite's list on the server follows
        val model = ViewModelProvider(hiRes.supportFragmentManager.findFragmentByTag("MusicPlayDialogFragment")!!)[MusicPlayScreenViewModel::class.java]
        await("the song's state") { model.uiState.value.takeIf { it.artistName == state.value.currentTrack!!.artist } }
        for (on in listOf(1, 0)) {
            buttons(play).let { it[it.size - 3] }.press()
            await("favourite $on") { model.takeIf { it.uiState.value.favorite == (on == 1) && standIn.post("music/music_collect_list").getJSONObject("data").getIntValue("total") == on } }
        }
        // Similar songs lists the other song, which plays; closed, the list lets go of the music service
        val bound = shadowOf(app).boundServiceConnections.size
        buttons(play).last().press()
        click(dialog("SimilarMusicsDialogFragment", hiRes), "Three Notes")
        await("the similar song playing") { state.value.takeIf { it.currentTrack?.title == "Three Notes" && it.isPlaying } }
        await("the service let go") { (shadowOf(app).boundServiceConnections.size == bound).takeIf { it } }
    }

    @Test
    fun theDialogsButtonsWorkAndTheSongPlaysOnBehindTheNowPlayingButton() {
        val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, Intent(app, MusicNewAddHisResActivity::class.java).putExtra("type", "lossless")).setup().also { activities.add(it) }.get()
        click(hiRes.window.decorView, "Three Notes")
        val play = dialog("MusicPlayDialogFragment", hiRes)
        val state = service.get().uiPlaybackState
        await("the play screen") { texts(play).takeIf { it.contains("Three Notes") } }
        // Repeat all, from the playlist dialog the play screen's playlist button opens; closed, it lets go of the music service
        val bound = shadowOf(app).boundServiceConnections.size
        buttons(play).let { it[it.size - 2] }.press()
        await("the modes") { buttons(dialog("NextMusicsDialogFragment", hiRes)).takeIf { it.size >= 4 } }[2].press()
        await("repeat all") { state.value.takeIf { it.repeatMode == MusicPlayMode.ALL_LOOP.mode } }
        (hiRes.supportFragmentManager.findFragmentByTag("NextMusicsDialogFragment") as DialogFragment).dismiss()
        await("the service let go") { (shadowOf(app).boundServiceConnections.size == bound).takeIf { it } }
        // Previous, play, next, favourite, playlist, similar: paused, so the song stays the one shown
        val playing = await("the play button") { buttons(play).takeIf { it.size == 6 && state.value.isPlaying } }
        // Each button shows an image of its own
        val screen = Screens.drawn(play)
        val icons = playing.map { it.boundsInWindow.center.let { c -> (0 until 24 * 24).map { i -> Color.luminance(screen.getPixel(c.x.toInt() - 12 + i % 24, c.y.toInt() - 12 + i / 24)) > 0.5f } } }
        icons.forEachIndexed { n, icon -> icons.drop(n + 1).forEach { assertNotEquals(icon, it) } }
        playing[1].press()
        val first = await("the pause") { state.value.currentTrack!!.takeIf { !state.value.isPlaying && texts(play).contains(it.title) } }.title
        val steps = buttons(play)
        steps[steps.size - 4].press()
        assertNotEquals(first, state.value.currentTrack!!.title)
        steps[0].press()
        assertEquals(first, state.value.currentTrack!!.title)
        await("the play button") { buttons(play).takeIf { it.size == 6 } }[1].press()
        await("the lyric line sung") { views(play).filterIsInstance<ManyLyricsView>().firstOrNull()?.let { sung(it) }?.takeIf { it == "E" } }

        (hiRes.supportFragmentManager.findFragmentByTag("MusicPlayDialogFragment") as DialogFragment).dismiss()
        val nowPlaying = main.findViewById<View>(R.id.musicComposeView)
        await("the now-playing button") { buttons(nowPlaying).singleOrNull()?.takeIf { nowPlaying.width > 0 && state.value.isPlaying } }.press()
        // It opens the play screen again, where the song is paused
        val again = dialog("MusicPlayDialogFragment")
        await("the play button") { buttons(again).takeIf { it.size == 6 } }[1].press()
        await("the pause") { state.value.takeIf { !it.isPlaying } }
    }

    @Test
    fun aSongSharedPlaysFromSharedFilesByRemote() {
        // The remote is on the tab row: left to Shared files, down into the row of files shared, right to the song, OK
        val screen = main.window.decorView
        repeat(3) { Screens.key(main, KeyEvent.KEYCODE_DPAD_LEFT) }
        await("the files shared") { texts(screen).takeIf { "Road Trip" in it } }
        Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        val row = main.findViewById<RecyclerView>(R.id.rvShared)
        await("the song focused") { screen.findFocus()?.takeIf { "Two Notes.wav" in texts(it) } ?: null.also { if (row.scrollState == RecyclerView.SCROLL_STATE_IDLE) Screens.key(main, KeyEvent.KEYCODE_DPAD_RIGHT) } }
        Screens.key(main, KeyEvent.KEYCODE_DPAD_CENTER)
        val shared = main.supportFragmentManager.findFragmentByTag("SharedFragment")!!
        val play = await("the play screen") { (shared.childFragmentManager.findFragmentByTag("MusicPlayDialogFragment") as? DialogFragment)?.dialog?.window?.decorView }
        await("the song playing") { service.get().uiPlaybackState.value.takeIf { it.isPlaying && "Two Notes" in texts(play) } }
        assertEquals(listOf("Two Notes.wav"), service.get().currentPlaylist.map { it.file_name })
    }

    @Test
    fun eachRepeatModeShowsItsOwnShapeAndTheChosenOneStandsOutInLightAndDark() {
        for (night in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            // paused, since the screens shown are made anew in the other theme, and a spinning poster would keep them drawing
            service.get().takeIf { it.uiPlaybackState.value.isPlaying }?.togglePlayPause()
            await("the pause") { service.get().uiPlaybackState.value.takeIf { !it.isPlaying } }
            AppCompatDelegate.setDefaultNightMode(night)
            val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, Intent(app, MusicNewAddHisResActivity::class.java).putExtra("type", "lossless")).setup().also { activities.add(it) }.get()
            click(hiRes.window.decorView, "Three Notes")
            val play = dialog("MusicPlayDialogFragment", hiRes)
            await("the play screen") { buttons(play).takeIf { texts(play).contains("Three Notes") } }.let { it[it.size - 2] }.press()
            val next = await("the playlist dialog") { (hiRes.supportFragmentManager.findFragmentByTag("NextMusicsDialogFragment") as? DialogFragment)?.dialog }
            // The remote is on the first mode: OK chooses it, Right goes on to the next
            MusicPlayMode.entries.forEachIndexed { i, mode ->
                if (i > 0) Screens.key(next, KeyEvent.KEYCODE_DPAD_RIGHT)
                Screens.key(next, KeyEvent.KEYCODE_DPAD_CENTER)
                var frames = 0
                await("$mode chosen, drawn") { service.get().uiPlaybackState.value.takeIf { it.repeatMode == mode.mode && ++frames > 5 } }
                // Each mode's icon as drawn: which pixels differ from its card, and its ink (the pixel farthest from the card)
                val screen = Screens.drawn(next.window!!.decorView)
                val icons = buttons(next.window!!.decorView).take(3).map { b -> b.boundsInWindow.center.let { c ->
                    val card = screen.getPixel(c.x.toInt() - 30, c.y.toInt())
                    val px = (0 until 24 * 24).map { screen.getPixel(c.x.toInt() - 12 + it % 24, c.y.toInt() - 12 + it / 24) }
                    px.map { it != card } to px.maxBy { distance(it, card) }
                } }
                icons.forEachIndexed { n, icon -> icons.drop(n + 1).forEach { assertNotEquals(icon.first, it.first) } }
                icons.filterIndexed { n, _ -> n != i }.forEach { assertTrue(distance(icons[i].second, it.second) > 150) }
            }
        }
    }

    private fun distance(a: Int, b: Int) = listOf(16, 8, 0).sumOf { abs((a shr it and 255) - (b shr it and 255)) }

    @Test
    fun theDataStoreOfAUserIsOneAcrossThreads() {
        val manager = service.get().userDataStoreManager
        val pool = Executors.newFixedThreadPool(8)
        repeat(10) { user ->
            val stores = pool.invokeAll(List(8) { Callable { manager.getDataStore("$user") } }).map { it.get() }
            assertEquals(1, stores.distinct().size)
        }
        pool.shutdown()
    }

    /**
     * Lets time pass on the main looper and the app's threads, starting the services the app asks for, until [get] gives a value.
     * The main looper runs at most 500 tasks each 50 ms: a spinning poster asks a new frame in each, so an idle would not end while a song plays.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) {
            val end = SystemClock.uptimeMillis() + 50
            for (task in 1..500) if (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask() else break
            ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, end - SystemClock.uptimeMillis())))
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == MusicPlayService::class.java.name }?.let { service.get().onStartCommand(it, 0, 1) }
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what after 20 s; on screen: ${texts(main.window.decorView)}")
    }

    private fun dialog(tag: String, on: FragmentActivity = main): View =
        await(tag) { (on.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView }

    /** Clicks the first card on screen whose text holds [text], as the remote's centre key does. */
    private fun click(root: View, text: String) = await("a card with $text") { buttons(root).firstOrNull { n -> n.texts().any { it.contains(text) } } }.press()

    private fun buttons(root: View) = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun SemanticsNode.press() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The lyric line the view shows as sung. */
    private fun sung(view: ManyLyricsView): String? {
        fun field(name: String) = ManyLyricsView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)
        return (field("reader") as LyricsReader?)?.lines?.getOrNull(field("currentLine") as Int)?.text
    }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().map { it.text.toString() } + nodes(root).flatMap { it.texts() }
}
