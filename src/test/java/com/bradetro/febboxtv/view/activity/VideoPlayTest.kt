/*
 * Runs VideoPlayActivity under Robolectric in a landscape TV configuration, launching it through
 * VideoPlayActivity.start from a bare host activity and driving it with D-pad keys sent by
 * Screens.key to bar buttons, dialogs and list rows. setUp signs in through standIn and reports an
 * ethernet network with internet before each test. play adds every player it builds to open, so
 * tearDown can close any that a test did not leave, and GSYVideoManager's players are then
 * released. Playback, dialogs and server replies arrive asynchronously, so nearly every check goes
 * through await, which advances the main looper and sleeps until a lambda yields a value. Saved
 * progress, subtitle choices and uploads are then read back by posting queries to standIn.
 */
package com.bradetro.febboxtv.view.activity

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.avery.subtitle.widget.SimpleSubtitleView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.livedata.ImdbInfoLivaData
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.view.dialog.OpenSubtitleDialog2
import com.bradetro.febboxtv.view.player.CustomIjkExo2MediaPlayer
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.videolan.libvlc.MediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.time.Duration

/**
 * The player as a file list starts it (VideoPlayActivity.start), against the stand-in server, on the
 * engine the settings choose; the remote's part is its keys (the bar, the quality, subtitle and audio dialogs, the end
 * screen) or a click on the other buttons and rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class VideoPlayTest {
    @get:Rule
    val standIn = StandInServer()
    /**
     * A plain AppCompatActivity that serves only as the context VideoPlayActivity.start launches
     * from; its shadow records the Intent that start fires.
     */
    private lateinit var host: AppCompatActivity
    /**
     * Controllers of the player activities that are still alive. leave removes one, and tearDown
     * closes whatever is left, so a test that fails partway still pauses, stops and destroys its
     * players.
     */
    private val open = ArrayList<ActivityController<VideoPlayActivity>>()

    @Before
    fun setUp() {
        standIn.signIn()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV's remote, no touch screen
        // The TV's wired network, with internet, as the system reports it.
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        // The active network's capabilities are replaced with a new instance that carries only the
        // ethernet transport and the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // setup() takes the host through create, start and resume, so it can start activities.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The remaining controllers go through pause, stop and destroy in lifecycle order.
        // releaseAllVideos then frees GSY's shared player, so the next test starts without one.
        open.forEach { it.pause().stop().destroy() }
        GSYVideoManager.releaseAllVideos()
    }

    /** Lets time pass on the main looper (the players' clock) and the app's threads until [get] gives a value. */
    private fun <T> await(what: String, get: () -> T?): T {
        // 300 rounds of 50 ms give up to 15 s of looper time. The 20 ms real sleep in each round
        // lets the app's own threads run, since the paused looper does not drive them. A value
        // that appears on the third poll returns after 150 ms of looper time.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(20)
        }
        // When every round has passed without a value, the test fails with the name of what it
        // waited for, such as "no the URL".
        throw AssertionError("no $what")
    }

    /**
     * The engine is set in PlayerEngineLivaData before the launch. The Intent that start fired
     * from host is then taken off host's shadow and used to build the activity, so the activity
     * receives the extras start put in it.
     */
    private fun play(item: FileItem, engine: PlayerEngine): VideoPlayActivity {
        PlayerEngineLivaData.get().value = engine
        VideoPlayActivity.start(host, item, null, null)
        // nextStartedActivity removes the Intent from the shadow's queue, so each play consumes
        // exactly one launch.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        open.add(controller)
        return controller.get()
    }

    /**
     * Finds the controller for this activity and removes it from open, so tearDown does not
     * destroy it a second time. first throws if the activity was not built by play.
     */
    private fun leave(a: VideoPlayActivity) = open.first { it.get() == a }.also { open.remove(it) }.pause().stop().destroy()

    /**
     * The player view is taken as the first child of flContainer; the cast throws if another view
     * sits there.
     */
    private fun VideoPlayActivity.player() = findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as TvPlayVideoView
    private fun VideoPlayActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Renders the ImageView's drawable into a 96x32 bitmap, so buttons can be compared pixel by
     * pixel with sameAs or getPixel.
     */
    private fun VideoPlayActivity.image(id: Int) = findViewById<ImageView>(id).drawable.toBitmap(96, 32)
    /**
     * Waits only until a fragment with this tag is attached to the activity; whether its dialog is
     * already showing is checked by the callers' own awaits.
     */
    private fun dialog(a: VideoPlayActivity, tag: String) = await(tag) { a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }

    /** The row of a dialog's list whose item matches, once it is shown. */
    private fun row(dialog: DialogFragment, list: Int, match: (Any?) -> Boolean): View = await("the row") {
        // The list is looked up again on each poll. takeIf turns a -1 index into null, so polling
        // goes on until the adapter data holds the item. findViewHolderForAdapterPosition stays
        // null until that row is laid out, so the row's layout is awaited as well.
        val rv = dialog.requireView().findViewById<RecyclerView>(list)
        (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst(match).takeIf { it >= 0 }
            ?.let { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The list row that shows [text] under [root], clicked as the remote's OK clicks it. */
    private fun clickRow(root: () -> View, text: String) = await(text) { find(root(), text) }.performClick()

    /**
     * Searches depth first. A TextView matches when the last line of its text equals text and it
     * is shown, so "name" also matches a two-line text whose second line is "name". The result is
     * the nearest view, itself or an ancestor, whose parent is a RecyclerView. A match outside any
     * list gives null, and the search goes on to the next sibling.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString().lines().last() == text && v.isShown -> generateSequence<View>(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The bar's button [id] pressed by the remote: Down shows the bar with Play focused, Right walks to the button. */
    private fun press(a: VideoPlayActivity, id: Int) {
        // The key sequence assumes a hidden bar, so it waits for llBottomBar to be GONE before the
        // Down that shows the bar.
        await("the bar hidden") { a.findViewById<View>(R.id.llBottomBar).takeIf { it.visibility == View.GONE } }
        Screens.key(a, KeyEvent.KEYCODE_DPAD_DOWN)
        await("the bar shown, play focused") { a.window.decorView.findFocus()?.takeIf { it.id == R.id.ivPlayStatus } }
        // Right is pressed at most three times, and only while focus is not yet on id, so only
        // buttons within three steps right of Play can be reached; any farther button fails the
        // assert.
        repeat(3) { if (a.window.decorView.findFocus()?.id != id) Screens.key(a, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(id, a.window.decorView.findFocus()?.id)
        Screens.key(a, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The subtitle dialog opened by the remote; Down from the focused language, framed, to the framed Test Pattern.srt; OK. */
    private fun pickSubtitle(a: VideoPlayActivity) {
        press(a, R.id.ivSubtitle)
        val dialog = dialog(a, "SubtitleDialogFragment")
        // Keys go to the dialog, not the activity, because a dialog has its own window and its own
        // focus.
        val keys = dialog.requireDialog()
        // The row is fetched before any key is pressed, so the checks below compare focus to this
        // exact view by identity.
        val srt = row(dialog, R.id.rvSubtitle) { (it as com.bradetro.febboxtv.model.Subtitle).name == "Test Pattern.srt" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list settles on the language
        assertTrue(Screens.framed(await("a language focused") { keys.currentFocus?.takeIf { it.id == R.id.tv_name } }))
        // Down is pressed at most three times, and only until the srt row holds focus.
        repeat(3) { if (keys.currentFocus !== srt) Screens.key(keys, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(keys.currentFocus === srt && Screens.framed(srt))
        Screens.key(keys, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /**
     * Reads data.seconds from the progress standIn has stored for this fid; fid!! throws for an
     * item without one.
     */
    private fun savedSeconds(item: FileItem) =
        standIn.post("user_video_progress_query", "fid" to item.fid!!).getJSONObject("data").getLongValue("seconds")

    @Test
    fun eachEngineShowsTheTimeSavesTheProgressOnLeavingAndResumesThere() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        for (engine in listOf(PlayerEngine.IJK, PlayerEngine.VLC, PlayerEngine.EXO)) {
            // Resets the stored progress to 0 on a runtime of 3 for each engine, so the await
            // after leave only passes once this engine has saved at least 1 s.
            standIn.post("user_video_progress_submit", "fid" to item.fid!!, "seconds" to 0, "runtime" to 3)
            val a = play(item, engine)
            // 3 s long: a tick shows 1 or 2 s played (a stall while loading can pass the tick at 1 s) and the rest
            // left, 2 or 3 s in all as whole seconds go.
            val shown = await("$engine: the time shown") { a.text(R.id.tvCurrTime).takeIf { it == "00:01" || it == "00:02" } }
            // Only the last digits are added, which works because both times are under ten
            // seconds. For example, "00:02" shown with "00:01" left gives 2 + 1 = 3, and "00:01"
            // with "00:01" gives 2; both are in range.
            assertTrue(engine.name, shown.last().digitToInt() + a.text(R.id.tvEndTime).last().digitToInt() in 2..3)
            leave(a)
            // Leaving the activity is what triggers the save, so the query is polled until the
            // seconds reach at least 1.
            await("$engine: the progress saved") { savedSeconds(item).takeIf { it >= 1 } }
        }
        val a = play(item, PlayerEngine.IJK)
        val saved = savedSeconds(item)
        // The URL item the new player fetched must carry the progress the last engine saved.
        assertEquals(saved, await("the URL") { a.viewModel.urlItem.value }.progress)
        // Positions are in milliseconds: a saved 2 s means the position must reach 2000.
        await("playing on from the saved position") { a.player().currentPositionWhenPlaying.takeIf { it >= saved * 1000 } }
    }

    @Test
    fun aQualityPickedInTheDialogIsPlayedOnAndRemembered() {
        // The default night mode is a static setting, so it applies to every activity created
        // after this line, including the player built next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // Light
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        val a = play(item, PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        press(a, R.id.ivQuality)
        val dialog = dialog(a, "VideoQualityDialogFragment")
        val keys = dialog.requireDialog()
        // Down past the rows to Remember, OK; Up to the SD row, framed; OK
        await("a row focused") { keys.currentFocus?.takeIf { it.id == R.id.tvResolution } }
        // Down is pressed at most four times, and only until Remember holds focus; OK then acts on
        // Remember.
        repeat(4) { if (keys.currentFocus?.id != R.id.btnRememberPreference) Screens.key(keys, KeyEvent.KEYCODE_DPAD_DOWN) }
        Screens.key(keys, KeyEvent.KEYCODE_DPAD_CENTER)
        // The SD row is the one whose DownloadUrl quality is 360p, ignoring case; its label must
        // read SD.
        val sd = row(dialog, R.id.recycler_view) { (it as DownloadUrl).quality.equals("360p", true) }
        assertEquals("SD", sd.findViewById<TextView>(R.id.tvQuality).text.toString().trim())
        // A single Up from Remember must reach SD, so SD is expected to be the row right above it.
        Screens.key(keys, KeyEvent.KEYCODE_DPAD_UP)
        await("SD focused") { keys.currentFocus?.takeIf { it === sd } }
        assertTrue(Screens.framed(sd))
        Screens.key(keys, KeyEvent.KEYCODE_DPAD_CENTER)

        // GSY's current player is read again on each call; the nullable cast gives null when there
        // is no player and throws if the player is of another kind.
        val engine = { GSYVideoManager.instance().player?.mediaPlayer as IjkMediaPlayer? }
        await("the 360p stream") { engine()?.dataSource?.takeIf { it.contains("360p") } }
        leave(a)
        val again = play(item, PlayerEngine.IJK)
        // The player built again must ask for the 360p URL on its own, which shows the choice was
        // remembered.
        assertTrue(await("the URL") { again.viewModel.urlItem.value }.download_url.contains("360p"))
    }

    @Test
    fun aSubtitleChosenInTheDialogShowsItsCueTheDelayMovesItIsSavedAndComesBackAndItTranslates() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        val a = play(item, PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        pickSubtitle(a)
        // Seeks back to the start, so the first cue is shown from the beginning.
        a.player().seekTo(0)

        val view = a.findViewById<SimpleSubtitleView>(R.id.subtitle_view)
        await("the first cue") { view.takeIf { it.text.toString() == "A test pattern." } }
        // the settings' buttons each show more than a plain square (their word); the background's turns on and off
        for (id in listOf(R.id.closeSubtitle, R.id.delayControl, R.id.sizeControl, R.id.lastSaid, R.id.subtitleBg, R.id.subtitlePos, R.id.subtitleTranslate))
            // A button passes when its 96x32 render has at least one pixel that differs from its
            // top-left pixel, meaning it is not one flat fill.
            assertTrue(a.image(id).let { b -> (0 until 96).any { x -> (0 until 32).any { y -> b.getPixel(x, y) != b.getPixel(0, 0) } } })
        // The render taken before the click; sameAs compares size, config and every pixel.
        val off = a.image(R.id.subtitleBg)
        a.findViewById<View>(R.id.subtitleBg).performClick()
        assertFalse(off.sameAs(a.image(R.id.subtitleBg)))
        // Three delayDecrease clicks move the cues, which the next await checks against the cue
        // that was due 1.5 s later.
        repeat(3) { a.findViewById<View>(R.id.delayDecrease).performClick() }
        await("the cue 1.5 s on") { view.takeIf { it.text.toString() == "With a 440 Hz tone." } }
        val delay = a.text(R.id.delayValue)
        // Polls until the stored subtitle's delay, in milliseconds, equals the delay shown. A
        // shown "-1.5" would have to be stored as (-1.5 × 1000).toLong() = -1500.
        val selected = await("the pick and its delay saved") {
            standIn.post("subtitle_user_selected", "oss_fid" to item.oss_fid!!).getJSONObject("data").getJSONObject("subtitle")
                ?.takeIf { it.getLongValue("delay") == (delay.toFloat() * 1000).toLong() }
        }
        assertEquals("Test Pattern.srt", selected.getString("name"))

        a.findViewById<View>(R.id.subtitleTranslate).performClick()
        // The translate click starts an activity; its Intent is taken from the player's shadow and
        // must carry the sid of the saved pick.
        val translate = shadowOf(a).nextStartedActivity
        assertEquals(selected.getString("sid"), translate.getStringExtra("sid"))
        // Building TranslateSubtitleActivity from that Intent runs the translation page inside the
        // test.
        Robolectric.buildActivity(TranslateSubtitleActivity::class.java, translate).setup()
        // The stand-in translates nothing: its answer is the subtitle's own cues, shown from the file the page wrote.
        await("the translation shown") { a.player().getSubtitles().takeIf { a.viewModel.selectedSubtitle.value?.url?.contains("translate_") == true && it.isNotEmpty() } }
        // Reads the resource id the drawable was created from, so the button's two states are
        // compared by resource rather than by pixels.
        val translateButton = { shadowOf(a.findViewById<ImageView>(R.id.subtitleTranslate).drawable).createdFromResId }
        assertEquals(R.drawable.ic_subtitle_translate, translateButton())
        // Picking a subtitle again through the dialog is expected to turn translation off.
        pickSubtitle(a)
        await("translate off") { translateButton().takeIf { it == R.drawable.ic_subtitle_no_translate } }
        leave(a)
        val again = play(item, PlayerEngine.IJK)
        // A new player for the same item must show the same delay text as before.
        await("the delay back") { again.takeIf { it.text(R.id.delayValue) == delay } }
    }

    @Test
    fun aSubtitleFileFromMyFilesIsListedFromTheVideosFolderAndShown() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        val a = play(item, PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        // The player starts without any cues.
        assertTrue(a.player().getSubtitles().isEmpty())
        // The dialog is opened with a click here, not through press, since this test is about the
        // file list.
        a.findViewById<View>(R.id.ivSubtitle).performClick()
        val subtitles = dialog(a, "SubtitleDialogFragment")
        subtitles.requireView().findViewById<View>(R.id.llFebBox).performClick()
        // The files browser is the first child fragment of the subtitle dialog.
        val files = await("my files") { subtitles.childFragmentManager.fragments.firstOrNull() as DialogFragment? }
        await("a file focused") { files.dialog?.currentFocus }
        Screens.key(files.requireDialog(), KeyEvent.KEYCODE_DPAD_UP) // the breadcrumb: its entry grown, whole and framed
        // A focused crumb counts as grown once its scaleX passes 1.05.
        val crumb = await("a crumb focused, grown") { files.dialog?.currentFocus?.takeIf { it.scaleX > 1.05f } }
        assertTrue(Screens.whole(crumb) && Screens.framed(crumb))
        Screens.key(files.requireDialog(), KeyEvent.KEYCODE_DPAD_RIGHT) // over the ">" to Movies, and back
        // Right must move past the separator to the entry whose only text is Movies.
        assertEquals(listOf("Movies"), Screens.texts(files.requireDialog().currentFocus!!))
        Screens.key(files.requireDialog(), KeyEvent.KEYCODE_DPAD_LEFT)
        // Left must return to the same crumb view that was focused before.
        assertEquals(crumb, files.requireDialog().currentFocus)
        // The root is passed as a lambda, so requireView is read again on each poll.
        clickRow({ files.requireView() }, "Test Pattern.srt")
        // The 3 s video has ended by now: the player holds the file's cues.
        await("the file's cues") { a.player().getSubtitles().takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aSubtitleFoundBySearchIsReEncodedShownAndUploaded() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        val a = play(item, PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        // Opens the subtitle dialog by remote, waits for a language to hold focus, then presses Up
        // twice. The first Up is awaited until focus leaves the language, and the second must land
        // on llSearch, scaled above 1, with its first child whole and label_search as its only
        // text. OK then opens OpenSubtitleDialog2, which is returned.
        fun search(): DialogFragment {
            press(a, R.id.ivSubtitle)
            val subtitles = dialog(a, "SubtitleDialogFragment")
            val searchRow = subtitles.requireView().findViewById<ViewGroup>(R.id.llSearch)
            // up from the languages to the search row, which grows with its word whole
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list settles on the language
            val language = await("a language focused") { subtitles.dialog?.currentFocus?.takeIf { it.id == R.id.tv_name } }
            Screens.key(subtitles.requireDialog(), KeyEvent.KEYCODE_DPAD_UP)
            await("the row above") { subtitles.requireDialog().currentFocus?.takeIf { it !== language } }
            Screens.key(subtitles.requireDialog(), KeyEvent.KEYCODE_DPAD_UP)
            assertEquals(listOf(a.getString(R.string.label_search)), await("the search row focused, named") { Screens.texts(searchRow).takeIf { searchRow.scaleX > 1f && Screens.whole(searchRow.getChildAt(0)) } })
            Screens.key(subtitles.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
            return dialog(a, "OpenSubtitleDialog2")
        }
        // Down past the results to More, OK: the full list; Down to Spanish, OK: More reads it; Up to its row, OK: the search closes, the language saved
        val first = search().also { s -> await<View>("a language focused") { s.dialog?.currentFocus } }
        // Sends the given key codes, in order, to the search dialog's window.
        val keys = { codes: List<Int> -> codes.forEach { Screens.key(first.requireDialog(), it) } }
        keys(List(4) { KeyEvent.KEYCODE_DPAD_DOWN } + KeyEvent.KEYCODE_DPAD_CENTER)
        // The full list is ChooseLanguageDialog, a child of the search dialog; it is awaited until
        // something in its window holds focus.
        val full = await("the full list") { (first.childFragmentManager.findFragmentByTag("ChooseLanguageDialog") as DialogFragment?)?.dialog?.takeIf { it.currentFocus != null } }
        // From the focused language, Down and OK pick the next one, which must be Spanish.
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { Screens.key(full, it) }
        assertEquals("Spanish", await("More reads it") { first.requireView().findViewById<TextView>(R.id.tvMore).text.toString().takeIf { it != a.getString(R.string.default_more) } })
        // Focused, its row shows the chosen language's subtitles
        keys(List(4) { KeyEvent.KEYCODE_DPAD_UP })
        val pager = first.requireView().findViewById<ViewPager>(R.id.viewPager)
        // The page at currentItem is cast to OpenSubtitleListFragment, and its language must be
        // es.
        assertEquals("es", await("its page") { pager.takeIf { it.isShown }?.let { (it.adapter as FragmentPagerAdapter).getItem(it.currentItem) as OpenSubtitleDialog2.OpenSubtitleListFragment } }.getLanguage())
        keys(listOf(KeyEvent.KEYCODE_DPAD_CENTER))
        // OK closes the search, which must then be detached, with the language stored as
        // "es->Spanish".
        await("the search closed, Spanish saved") { first.takeIf { !it.isAdded && SettingManager.getLastOpenSubtitleLanguage() == "es->Spanish" } }
        val search = search()
        clickRow({ search.requireView() }, "Test Pattern")
        val preview = await("the preview") {
            // The preview sits two levels down, as a child of one of the search dialog's child
            // fragments.
            search.childFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("PreviewSubtitleDialog") as DialogFragment? }
        }
        await("the preview's text") { preview.view?.findViewById<TextView>(R.id.tv_content)?.text?.takeIf { it.contains("A test pattern.") } }
        // The positive button starts TransCodeSubtitleActivity, whose Intent is taken from the
        // player's shadow and built below.
        preview.requireView().findViewById<View>(R.id.tv_positive).performClick()

        val transcode = Robolectric.buildActivity(TransCodeSubtitleActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // find waits until a list row in the page shows the first cue.
        await("the re-encoded cues") { find(transcode.window.decorView, "A test pattern.") }
        transcode.findViewById<View>(R.id.flDone).performClick()
        await("the cues in the player") { a.player().getSubtitles().takeIf { it.isNotEmpty() } }
        await("the subtitle uploaded to the file") {
            // The upload counts as done once the file's subtitle list, as JSON, holds a sid value
            // starting with "u".
            standIn.post("file_subtitle_list", "fid" to item.fid!!).getJSONObject("data").toJSONString().takeIf { it.contains("\"sid\":\"u") }
        }
    }

    @Test
    fun anOnlineAudioTrackPickedInTheDialogIsPlayedOnEachEngine() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        for (engine in listOf(PlayerEngine.IJK, PlayerEngine.VLC, PlayerEngine.EXO)) {
            val a = play(item, engine)
            await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
            a.findViewById<View>(R.id.ivAudioTrack).performClick()
            // VLC gets its own dialog under a different tag; IJK and EXO share
            // AudioTracksDialogFragment.
            val dialog = dialog(a, if (engine == PlayerEngine.VLC) "VlcAudioTrackDialogFragment" else "AudioTracksDialogFragment")
            val track = row(dialog, R.id.recycler_view) { (it as AudioTrackModel).onlineAudioTrack?.name == "Tone commentary, short" }
            // Below the list, within the window
            val external = dialog.requireView().findViewById<View>(R.id.llExternalAudio)
            assertEquals(engine.name, listOf(a.getString(R.string.chosen_external)), Screens.texts(external))
            assertTrue(engine.name, Screens.whole(external))
            track.performClick()
            assertEquals(engine.name, View.GONE, dialog.requireView().findViewById<View>(R.id.tvTryAgain).visibility) // the list loaded
            // Checks by the player's real class: IJK and EXO must mute the video's volume for the
            // online track. Any other player is cast to VlcMediaPlayer, whose track info must list
            // Two Notes.wav.
            val player = GSYVideoManager.instance().player!!.mediaPlayer
            if (player is IjkMediaPlayer) {
                await("the video muted for the track") { player.takeIf { it.volume == 0f } }
            } else if (player is CustomIjkExo2MediaPlayer) {
                await("EXO: the video muted for the track") { player.exoPlayer?.takeIf { it.volume == 0f } }
            } else {
                val vlc = (player as com.bradetro.febboxtv.view.player.VlcMediaPlayer).getAudioTrackInfo()
                assertTrue(vlc.any { it?.name == "Two Notes.wav" })
            }
            leave(a)
        }
    }

    @Test
    fun theAudioTrackButtonOpensThePanelOnceLoadedOrNotOkOnAFramedRowPicksItsTrackBackClosesItAndASecondBackLeaves() {
        // the movie's tracks are not loaded before the press; the show's are, once the player has moved on from S01E02 to S01E01 (the folder's videos newest first)
        for (path in listOf(listOf("Movies", "Test Pattern.mp4"), listOf("TV Shows", "Pattern Show", "S01E02.mp4"))) {
            val a = play(standIn.listed(*path.toTypedArray()), PlayerEngine.EXO)
            if (path.size == 3) await("S01E01's tracks") { a.takeIf { it.fileItem?.file_name == "S01E01.mp4" && it.viewModel.loadedOnlineAudioTrack } }
            else assertFalse(await("playing") { a.viewModel.loadedOnlineAudioTrack.takeIf { a.player().currentPositionWhenPlaying > 0 } })
            // Local helper: presses the audio button through the bar and waits for the panel's
            // fragment.
            fun open(): DialogFragment = press(a, R.id.ivAudioTrack).let { dialog(a, "AudioTracksDialogFragment") }
            var panel = open()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The panel must be the activity's only fragment.
            assertEquals(listOf(panel), a.supportFragmentManager.fragments)
            if (path.size == 2) {
                // The movie's online track: no mark (the embedded track's is on), Down reaches it and frames it, OK plays it
                // and closes the panel, which opens again with its mark on.
                val short = { row(panel, R.id.recycler_view) { (it as AudioTrackModel).onlineAudioTrack?.name == "Tone commentary, short" } }
                // A row counts as marked when any pixel of its render exactly equals colorAccent.
                val marked = { v: View -> Screens.drawn(v).let { b -> (0 until b.width).any { x -> (0 until b.height).any { y -> b.getPixel(x, y) == a.getColor(R.color.colorAccent) } } } }
                // The row with viewType 0 is the one expected to carry the mark from the start.
                assertTrue(marked(row(panel, R.id.recycler_view) { (it as AudioTrackModel).viewType == 0 }))
                assertFalse(marked(short()))
                repeat(2) { Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_DPAD_DOWN) }
                assertEquals(short(), panel.requireDialog().currentFocus)
                // The pixel at x = 1, halfway down, is the left edge of the white frame.
                assertEquals(Color.WHITE, Screens.drawn(short()).getPixel(1, short().height / 2))
                Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
                await("the video muted for the track") { (GSYVideoManager.instance().player!!.mediaPlayer as CustomIjkExo2MediaPlayer).exoPlayer?.takeIf { it.volume == 0f } }
                await("the panel closed") { a.supportFragmentManager.fragments.takeIf { it.isEmpty() } }
                panel = open()
                assertTrue(marked(short()))
                // The track's delay, under External audio: Down from the rows reaches it, Right its +, framed; OK adds 0.1s.
                repeat(4) { Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_DPAD_DOWN) }
                Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_DPAD_RIGHT)
                val add = panel.requireView().findViewById<View>(R.id.ivDelayAdd)
                assertEquals(add, panel.requireDialog().currentFocus)
                assertEquals(Color.WHITE, Screens.drawn(add).getPixel(1, add.height / 2))
                Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
                // A single press moves the delay from zero to 0.1s.
                assertEquals("0.1s", panel.requireView().findViewById<TextView>(R.id.tvDelay).text.toString())
            }
            Screens.key(panel.requireDialog(), KeyEvent.KEYCODE_BACK)
            await("the panel closed") { a.supportFragmentManager.fragments.takeIf { it.isEmpty() } }
            // With the panel gone, a second Back must finish the player.
            Screens.key(a, KeyEvent.KEYCODE_BACK)
            assertTrue(a.isFinishing)
            leave(a)
        }
    }

    @Test
    fun theBarLiesWithinTheScreenOverThePictureItsButtonsShowImagesOfTheirOwnAndPlayTurnsToPause() {
        val a = play(standIn.listed("Movies", "Test Pattern.mp4"), PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        await("the time") { a.text(R.id.tvEndTime).takeIf { it.isNotEmpty() } }
        // toggleBarShow(true) shows the bar directly, without a key.
        a.player().toggleBarShow(true) // as the remote's up or down shows it
        // Gives the bar 300 ms of looper time before anything is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        for (id in listOf(R.id.playerSeekBar, R.id.tvCurrTime, R.id.tvEndTime, R.id.ivPlayStatus, R.id.ivAudioTrack, R.id.ivQuality, R.id.ivSubtitle, R.id.ivScreenMode, R.id.ivPicMode, R.id.fl_player_engine)) {
            val view = a.findViewById<View>(id)
            // The button's resource entry name serves as the failure message.
            assertTrue(a.resources.getResourceEntryName(id), Screens.whole(view)) // within the 960x540 window
        }
        // The picture lies beneath the controls, which leave its middle uncovered.
        val controls = Screens.drawn(a.player().getChildAt(1))
        assertEquals(0, Color.alpha(controls.getPixel(controls.width / 2, controls.height / 2)))
        val bar = listOf(R.id.ivAudioTrack, R.id.ivPicMode, R.id.ivPlayStatus, R.id.ivQuality, R.id.ivScreenMode, R.id.ivSubtitle).map { a.image(it) }
        // Each image is compared only with the ones after it, so the six buttons make 15 pairs and
        // any two alike fail.
        bar.forEachIndexed { i, b -> bar.drop(i + 1).forEach { assertFalse(b.sameAs(it)) } }
        val playing = a.image(R.id.ivPlayStatus)
        a.findViewById<View>(R.id.ivPlayStatus).performClick()
        // The click must change the Play button's image.
        await("the paused image") { a.image(R.id.ivPlayStatus).takeIf { !it.sameAs(playing) } }
    }

    @Test
    fun theRemoteShowsTheBarAndShowsItAgainOnceItHasHidden() {
        val a = play(standIn.listed("Movies", "Test Pattern.mp4"), PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        val bar = a.findViewById<View>(R.id.llBottomBar)
        // Each key waits for the bar to hide again first, so both Up and Down are tried from a
        // hidden bar.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
            await("the bar hidden") { bar.takeIf { it.visibility == View.GONE } }
            Screens.key(a, key)
            await("the bar shown, play focused") { a.window.decorView.findFocus()?.takeIf { bar.isShown && it.id == R.id.ivPlayStatus } }
        }
    }

    @Test
    fun atTheEndReplayReachedByTheRemoteIsFramedAndPlaysTheVideoAgain() {
        val a = play(standIn.listed("Movies", "Test Pattern.mp4"), PlayerEngine.IJK)
        // The 3 s video ends by itself; the test waits for tv_replay to be shown.
        val replay = await("the end screen") { a.findViewById<View>(R.id.tv_replay)?.takeIf { it.isShown } }
        // Down shows the bar at Play; Up goes by the seek bar and Close to Replay, which wears the white frame
        Screens.key(a, KeyEvent.KEYCODE_DPAD_DOWN)
        await("play focused") { a.window.decorView.findFocus()?.takeIf { it.id == R.id.ivPlayStatus } }
        // Up is pressed at most four times, stopping once Replay holds focus.
        repeat(4) { if (!replay.isFocused) Screens.key(a, KeyEvent.KEYCODE_DPAD_UP) }
        assertTrue(replay.isFocused)
        assertEquals(Color.WHITE, Screens.drawn(replay).getPixel(1, replay.height / 2))
        Screens.key(a, KeyEvent.KEYCODE_DPAD_CENTER)
        // Replay must hide and the position must move past 0 again.
        await("playing again") { a.player().takeIf { !replay.isShown && it.currentPositionWhenPlaying > 0 } }
    }

    @Test
    fun theNextEpisodePlaysAtTheEndOfAnEpisode() {
        // the folder's videos newest first: S01E02, then S01E01
        val first = standIn.listed("TV Shows", "Pattern Show", "S01E02.mp4")
        val a = play(first, PlayerEngine.EXO)
        // When S01E02 ends, the activity's file item must switch to S01E01, and its URL must
        // follow.
        await("the next episode") { a.fileItem?.file_name?.takeIf { it == "S01E01.mp4" } }
        await("the next episode playing") { a.viewModel.urlItem.value?.download_url?.takeIf { it.contains("S01E01") } }
    }

    @Test
    fun aVideoWithoutATitleAsksForTheNameToSearchSubtitlesForUnderItsQuestion() {
        val a = play(standIn.listed("Movies", "Test Pattern.mp4"), PlayerEngine.IJK)
        await("playing") { a.player().currentPositionWhenPlaying.takeIf { it > 0 } }
        // What the player hears for a video no title is found for (as when file_imdb_info fails)
        ImdbInfoLivaData.get().value = hashMapOf("imdbId" to "", "fileName" to "Test Pattern.mp4", "videoName" to "")
        // The newest dialog that is showing and holds an edit field.
        val input = await("the search input") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.edit) != null } }
        val top = { id: Int -> input.findViewById<View>(id).top }
        // The title, the input and the positive button must come in that order from top to bottom,
        // by their top values.
        assertTrue(top(R.id.tv_title) < top(R.id.edit) && top(R.id.edit) < top(R.id.tv_positive))
    }
}
