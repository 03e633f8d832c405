package com.bradetro.febboxtv.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.graphics.Rect
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import org.robolectric.shadows.ShadowDialog
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.compose.vm.MediaCollectionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A title's detail page and a festival's or streaming service's movie lists, opened as the theater opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MovieDetailActivityTest {
    @get:Rule
    val standIn = StandInServer()

    /**
     * The default night mode is global to the process, so a Dark pass left set here would carry
     * into whichever test runs next.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun castMoreCardIsSeenFocusableAndOpensTheActorList() {
        standIn.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailActivity::class.java)
            .putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to ""))
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        val cast = detail.findViewById<ComposeView>(R.id.actorComposeView)
        // Depth-first search of the cast's semantics tree: it returns the first node whose text
        // list holds exactly "More", or null when no node does.
        fun more(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "More" } == true }
                ?: node.children.firstNotNullOfOrNull { more(it) }
        // Frames come as the clock moves: it moves with each look.
        val more = standIn.await("the cast's more card") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (cast.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { more(it) } }
        // A nonzero height shows the card was laid out. The Focused property being present marks
        // the node as focusable; its value is not checked.
        assertTrue(more.size.height > 0 && more.config.contains(SemanticsProperties.Focused))
        // The click action is invoked directly, so this step does not depend on remote focus
        // reaching the card.
        more.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(ActorListActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun playDownloadAndDescriptionAreOnScreenAndDownBringsTheCastBeside() {
        standIn.signIn()
        // Most tests call this before opening a page;
        // castMoreCardIsSeenFocusableAndOpensTheActorList does not.
        Screens.online()
        val detail = Screens.start(Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to "")))
        val play = detail.findViewById<View>(R.id.ll_play)
        // The cast member's name appearing shows the cast row has loaded, so the focus checks that
        // follow see the finished layout.
        Screens.await("the cast, and Play focused") { play.takeIf { it.isFocused && "Ada Signal" in Screens.texts(detail.window.decorView) } }
        assertEquals(listOf("Play", "Watched"), Screens.texts(play))
        // Screens.whole is asserted for each view, so Play, the download button and the
        // description must all be on screen before any key is sent.
        assertTrue(listOf(play, detail.findViewById(R.id.downloadBtnView), detail.findViewById(R.id.tvDesc)).all { Screens.whole(it) })
        // Down moves focus into the cast row, and the page scroll that follows must keep both the
        // cast and Play whole.
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Screens.whole(detail.findViewById(R.id.actorComposeView)) && Screens.whole(play))
    }

    @Test
    fun playOpensThePlayerOnAPageTheSystemMadeAgain() {
        standIn.signIn()
        Screens.online()
        // The controller is kept rather than just the activity, because only the controller can
        // recreate it.
        val controller = Robolectric.buildActivity(MovieDetailActivity::class.java, Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to ""))).setup()
        Screens.await("Play focused") { controller.get().findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
        // a configuration change: the page is made again, its view model kept; OK on Play: the player
        val detail = controller.recreate().get()
        // After recreate the new instance must find Play focused again on its own, before OK is
        // sent to it.
        Screens.await("Play focused") { detail.findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
        Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(VideoPlayActivity::class.java.name, Screens.await("the player") { shadowOf(detail).nextStartedActivity }.component!!.className)
    }

    /** Play, Up to the title, OK: the language chooser's focused row, grown, is whole on screen with its words and frame, in Light and Dark; OK picks it and closes. */
    @Test
    fun theTitlesLanguageRowIsWholeOnScreenWhenFocusedAndOkPicksIt() {
        standIn.signIn()
        Screens.online()
        // Each pass starts a new page, so that page is built under the night mode set just before
        // it.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(mode)
            val detail = Screens.start(Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to "")))
            Screens.await("Play focused") { detail.findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
            Screens.key(detail, KeyEvent.KEYCODE_DPAD_UP)
            Screens.key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
            // getLatestDialog returns the most recently shown dialog; waiting for "English" shows
            // its rows are filled.
            val chooser = Screens.await("the languages") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "English" in Screens.texts(it.window!!.decorView) } }
            Screens.key(chooser, KeyEvent.KEYCODE_DPAD_DOWN)
            // The focused row grows past 5 percent scale only once its focus animation has run, so
            // the size check below sees the grown row.
            val row = Screens.await("a row focused, grown") { chooser.currentFocus?.takeIf { it.scaleX > 1.05f } }
            val screen = chooser.window!!.decorView
            // The grown bounds must fit inside the chooser window's own rectangle, starting at
            // 0,0.
            assertTrue(Rect(0, 0, screen.width, screen.height).contains(Screens.grown(row)))
            assertEquals(listOf("English", "en"), Screens.texts(row))
            assertTrue(Screens.framed(row))
            Screens.key(chooser, KeyEvent.KEYCODE_DPAD_CENTER)
            Screens.await("the chooser closed") { chooser.takeIf { !it.isShowing } }
        }
    }

    /** Whether the pixels of [b] within [r] that [marks] leave some of their box empty: a shape, where a placeholder square fills it. */
    private fun shapeIn(b: Bitmap, r: Rect, marks: (Int) -> Boolean): Boolean {
        // Collects every x,y in r whose pixel passes marks, column by column.
        val points = (r.left until r.right).flatMap { x -> (r.top until r.bottom).filter { marks(b.getPixel(x, it)) }.map { y -> x to y } }
        // Compares the marked count with the area of their bounding box. For example, 10 marked
        // pixels spanning a 4 by 4 box give 10 < 16, a shape; a filled 4 by 4 square gives 16, not
        // a shape. No marked pixels gives false.
        return points.isNotEmpty() && points.size < (points.maxOf { it.first } - points.minOf { it.first } + 1) * (points.maxOf { it.second } - points.minOf { it.second } + 1)
    }

    @Test
    fun aFinishedDownloadShowsItsTickAndTheFileChooserItsArrowsInLightAndDark() {
        standIn.signIn()
        Screens.online()
        // A stored download record for the same imdbId as the page opened below, so that page
        // shows its download as finished.
        DownloadFileHelper.instance.addDownloadFile(DownloadFile().apply { fid = "done"; imdbId = "tt9000001"; status = 1; localPath = "done"; fileName = "Test Pattern.mp4" })
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(mode)
            val done = Screens.start(Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to "")))
            // The button's visible rectangle in window coordinates, matching the bitmap of the
            // whole decor view drawn below.
            val button = Rect().also { done.findViewById<View>(R.id.downloadBtnView).getGlobalVisibleRect(it) }
            // the tick over the download arrow is a yellow shape, not a filled square
            Screens.await("the tick, $mode") { shapeIn(Screens.drawn(done.window.decorView), button) { it == 0xFFFFC107.toInt() }.takeIf { it } }
            val reels = Screens.start(Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000004", "thumb" to "")))
            Screens.await("Play focused") { reels.findViewById<View>(R.id.ll_play).takeIf { it.isFocused } }
            // Right moves focus from Play to the download card; OK opens the file chooser.
            Screens.key(reels, KeyEvent.KEYCODE_DPAD_RIGHT)
            Screens.key(reels, KeyEvent.KEYCODE_DPAD_CENTER)
            val chooser = Screens.await("the files to choose") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Reel B.mp4" in Screens.texts(it) } }
            // a file's download arrow at the right of its card: a shape on the card, not a filled square
            fun card(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Reel B.mp4" } == true) generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }
                else n.children.firstNotNullOfOrNull { card(it) }
            // Returns the first Compose root found depth-first in the chooser's view tree.
            fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
            // The unmerged tree keeps the file name's text node apart from its clickable card, so
            // card can walk up from it; card's first throws if no clickable ancestor exists.
            val bounds = card(compose(chooser)!!.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow
            // A strip 36 pixels wide inset 4 pixels from the card's right, top and bottom edges:
            // with a right edge at 500 it covers x from 460 to 496.
            val icon = Rect(bounds.right.toInt() - 40, bounds.top.toInt() + 4, bounds.right.toInt() - 4, bounds.bottom.toInt() - 4)
            // The strip's top-left pixel stands for the card's colour; every pixel that differs
            // from it is taken as part of the arrow.
            Screens.await("the arrow, $mode") { Screens.drawn(chooser).let { b -> shapeIn(b, icon) { it != b.getPixel(icon.left, icon.top) } }.takeIf { it } }
        }
    }

    @Test
    fun aCastCardOpensTheActorsPageWithItsMoviesAndTvShowsHeaded() {
        standIn.signIn()
        Screens.online()
        // Screens.press clicks the first cast card whose text holds the actor's name.
        Screens.press(Screens.start(Intent(Screens.app, MovieDetailActivity::class.java).putExtras(bundleOf("imdbId" to "tt9000001", "thumb" to ""))).window.decorView, "Ada Signal")
        val actor = Screens.next().window.decorView
        // Both rows having children shows the actor's movies and shows have loaded, before their
        // headings are checked.
        Screens.await("the actor's movies and TV shows") { actor.takeIf { listOf(R.id.rvMovies, R.id.rvTvShows).all { actor.findViewById<RecyclerView>(it).childCount > 0 } } }
        assertTrue(Screens.texts(actor).containsAll(listOf("Movies", "TV Shows")))
    }

    @Test
    fun aMovieListsCollectButtonShowsItsNewStateOncePressed() {
        standIn.signIn()
        Screens.online()
        val screen = Screens.start(Intent(Screens.app, MovieListDetailActivity::class.java).putExtras(bundleOf("id" to "3"))).window.decorView
        // The list's own panel, 250dp wide at the left: its name, count, collect button and text.
        fun panel() = Bitmap.createBitmap(250, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        // The snapshot of the panel is taken only after the list's name appears, so it shows the
        // loaded, uncollected state.
        val before = Screens.await("the list") { panel().takeIf { "Weekend Films" in Screens.texts(screen) } }
        Screens.press(screen, "4 videos") // the button below the count
        // Any pixel change in the panel counts as the new icon; no particular icon is compared.
        Screens.await("the collected icon") { panel().takeIf { !it.sameAs(before) } }
    }

    @Test
    fun festivalAndStreamingCardsListTheirMovieListsAndOneOpens() {
        standIn.signIn()
        Screens.online()
        for ((type, id, lists) in listOf(Triple(MediaCollectionType.FESTIVAL, "1", listOf("Patterns", "Festival Winners", "Old Favourites")),
            Triple(MediaCollectionType.STREAMING, "2", listOf("Short Runs", "Sci-Fi Picks", "Comedy Hour")))) {
            val screen = Screens.start(Intent(ApplicationProvider.getApplicationContext(), FestivalMediaListActivity::class.java)
                .putExtras(bundleOf("id" to id, "title" to "$type", "type" to type))).window.decorView
            Screens.await("$lists") { Screens.texts(screen).takeIf { it.containsAll(lists) } }
            // The second name is pressed, so the check covers a card other than the first.
            Screens.press(screen, lists[1])
            // The started activity is read from the application's shadow, where the page's start
            // request is recorded.
            assertEquals(MovieListDetailActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component?.className)
        }
    }
}
