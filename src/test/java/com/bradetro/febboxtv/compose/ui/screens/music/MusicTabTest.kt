package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.ComponentName
import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.service.MusicPlayService
import com.owen.tab.TvTabLayout
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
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
        service = Robolectric.buildService(MusicPlayService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayService::class.java), service.get().onBind(null))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities.add(it) }.get()
        val tabs = main.findViewById<TvTabLayout>(R.id.tabLayout)
        tabs.selectTab((0 until tabs.tabCount).first { texts(tabs.getTabAt(it).customView).contains(app.getString(R.string.title_music)) })
    }

    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        service.destroy()
    }

    @Test
    @Config(qualifiers = "w960dp-h4000dp-television")
    fun homeCardsOpenTheirScreens() {
        click(main.window.decorView, "All Tones")
        await("the playlist's songs") { texts(dialog("MusicListDetailFragment")).takeIf { it.any { t -> t.contains("Three Notes") } } }
        click(main.window.decorView, "AMBIENT")
        dialog("MusicTagDetailDialogFragment")
        click(main.window.decorView, app.getString(R.string.default_more))
        await("the albums' song counts") { texts(dialog("MusicAlbumsDialogFragment")).takeIf { it.contains("1 song") } }
        click(main.window.decorView, "Hi-Res")
        val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { activities.add(it) }.get()
        await("the Hi-Res list") { texts(hiRes.window.decorView).takeIf { it.contains("Hi-Res music") } }
    }

    @Test
    fun aSongPlaysInTheDialogToTheEndOfItsList() {
        // From the Hi-Res list the discovery card opens
        val hiRes = Robolectric.buildActivity(MusicNewAddHisResActivity::class.java, Intent(app, MusicNewAddHisResActivity::class.java).putExtra("type", "lossless")).setup().also { activities.add(it) }.get()
        click(hiRes.window.decorView, "Three Notes")
        val play = dialog("MusicPlayDialogFragment", hiRes)
        await("the play screen") { texts(play).takeIf { it.contains("Three Notes") } }
        val state = service.get().uiPlaybackState
        await("the list played through") { state.value.takeIf { it.currentTrack?.title == "Two Notes" && it.currentPositionMs > 0 && !it.isPlaying } }
    }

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

    /** Lets time pass on the main looper and the app's threads, starting the services the app asks for, until [get] gives a value. */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == MusicPlayService::class.java.name }?.let { service.withIntent(it).startCommand(0, 1) }
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what after 20 s; on screen: ${texts(main.window.decorView)}")
    }

    private fun dialog(tag: String, on: FragmentActivity = main): View =
        await(tag) { (on.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView }

    /** Clicks the first card on screen whose text holds [text], as the remote's centre key does. */
    private fun click(root: View, text: String) {
        await("a card with $text") { nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { it.contains(text) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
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
