/*
 * Drives MainActivity's tabs and the folder screen through Screens, as a user would: press clicks
 * a view by its visible text, key sends remote keys, and await polls until its block gives a
 * non-null value. setUp signs in and marks the app online before any screen starts. The
 * STUB_OPENED system property is set when the test instance is built and cleared after each test.
 * Folder depth is read from the single FilesFragment's child fragment manager, where every open
 * level, the top one included, is one back-stack entry.
 */
package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.file.BaseFilePreviewFragment
import com.bradetro.febboxtv.view.file.FileDefaultFragment
import com.bradetro.febboxtv.view.file.FileListFragment
import com.bradetro.febboxtv.view.file.FileStaggeredFragment
import com.bradetro.febboxtv.view.file.FileThumbFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My files and the folder screen as the user reaches them from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class FilesFragmentTest {
    // The user watched an episode before: Recent lists its folder.
    private val opened = System.setProperty("STUB_OPENED", "TV Shows/Pattern Show/S01E01.mp4")

    @get:Rule
    val standIn = StandInServer()

    @Before
    fun setUp() {
        standIn.signIn()
        Screens.online()
    }

    @After
    fun tearDown() = System.clearProperty("STUB_OPENED").let { }

    /** The main screen with [tab] chosen. */
    private fun main(tab: String): FragmentActivity =
        (Screens.start(Intent(Screens.app, MainActivity::class.java)) as FragmentActivity).also { press(it.window.decorView, tab) }

    /**
     * containsAll ignores order and repeats, so a text given twice, such as ">", only has to be on
     * screen once.
     */
    private fun awaitTexts(screen: View, vararg shown: String) = await("${shown.toList()} on screen") { texts(screen).takeIf { it.containsAll(shown.toList()) } }

    /** A key pressed in [window] (the main screen or a dialog), and what it sets off let run. */
    private fun key(window: Window.Callback, code: Int, long: Boolean = false) = Screens.key(window, code, long).also { shadowOf(Looper.getMainLooper()).idle() }

    /** Waits until [depth] levels are open and the top one lists its folder (it comes after the server's answer). */
    private fun awaitLevels(activity: FragmentActivity, depth: Int) = await("$depth levels") {
        // single() throws unless the activity holds exactly one FilesFragment. Its child fragment
        // manager holds one fragment per open level.
        val levels = activity.supportFragmentManager.fragments.filterIsInstance<FilesFragment>().single().childFragmentManager
        // The block gives null until both the depth and the top fragment's type match, so await
        // keeps polling. The value returned is the top level's fragment.
        levels.fragments.last().takeIf { levels.backStackEntryCount == depth && it is BaseFilePreviewFragment }
    }

    @Test
    fun aFolderOpensWithABreadcrumbThatGoesBackAndForth() {
        val main = main("My files")
        val screen = main.window.decorView
        press(screen, "Pictures")
        awaitLevels(main, 2)
        awaitTexts(screen, "Files", ">", "Pictures")
        // Pressing the Files crumb pops back to depth 1 in place, and afterwards Pictures pushes a
        // new level again.
        press(screen, "Files")
        awaitLevels(main, 1)
        await("the top level again") { texts(screen).takeIf { "Movies" in it && ">" !in it } }
        press(screen, "Pictures")
        awaitLevels(main, 2)
        awaitTexts(screen, "Files", ">", "Pictures")
    }

    /** By remote: Pictures, its first picture opened and closed; along the breadcrumb; Up to the tab row and Down come back to it, not to the level under Pictures. */
    @Test
    fun upAndDownInAFolderComeBackToItsPictureAndBackGoesUpALevel() {
        val main = Screens.tab("My files") as FragmentActivity
        val screen = main.window.decorView
        // This local key shadows the member key and always sends keys to main.
        fun key(code: Int) = Screens.key(main, code).also { shadowOf(Looper.getMainLooper()).idle() }
        // the page focuses its first folder once listed
        await("Documents focused") { screen.findFocus()?.takeIf { texts(it) == listOf("Documents") } }
        // The assertion below fixes where three Rights from Documents land. If the order of items
        // at the top level changes, this count changes with it.
        repeat(3) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(listOf("Pictures"), texts(screen.findFocus()))
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val pictures = awaitLevels(main, 2).requireView()
        // This keeps the focused picture's view so that, after leaving the list and coming back,
        // the same instance can be checked by identity.
        val checkers = await("the first picture focused") { pictures.findFocus() }
        assertFalse("Movies" in texts(screen)) // the level under Pictures is hidden
        // OK on the focused item must start an ImagePreviewActivity, or the cast throws. The wait
        // on currFileName shows that the first picture is Checkers.png.
        fun open() = key(KeyEvent.KEYCODE_DPAD_CENTER).let { Screens.next() as ImagePreviewActivity }
            .also { p -> await<String>("Checkers.png shown") { p.currFileName.get().takeIf { it == "Checkers.png" } } }
        Screens.key(open(), KeyEvent.KEYCODE_BACK)
        // Up to the breadcrumb's Files, which shows its focus; Right passes over the ">" to Pictures, and back
        key(KeyEvent.KEYCODE_DPAD_UP)
        val files = screen.findFocus()
        // The Files crumb is drawn while it has focus. After Right moves focus to Pictures, it is
        // drawn again and must differ, so the focus is visible.
        val focused = Screens.drawn(files)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf("Pictures"), texts(screen.findFocus()))
        assertFalse(focused.sameAs(Screens.drawn(files)))
        key(KeyEvent.KEYCODE_DPAD_LEFT)
        // Up to the tab row, Down
        for (code in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) key(code)
        // assertSame needs the very view that had focus before; any other picture, or a rebuilt
        // view, fails.
        assertSame(checkers, screen.findFocus())
        Screens.key(open(), KeyEvent.KEYCODE_BACK)
        // Back pops the Pictures level instead of leaving the screen, and the top level is listed
        // again.
        key(KeyEvent.KEYCODE_BACK)
        awaitLevels(main, 1)
        awaitTopLevelListed(screen)
    }

    /** By remote: a picture's options (long OK), whole and with each row framed as focused; Up to Star, OK: Starred lists it; Unstar the same way: Starred drops it. */
    @Test
    fun aFileIsStarredAndUnstarredFromItsOptionsByKeys() {
        val main = Screens.tab("My files") as FragmentActivity
        val screen = main.window.decorView
        await("Documents focused") { screen.findFocus()?.takeIf { texts(it) == listOf("Documents") } }
        repeat(3) { key(main, KeyEvent.KEYCODE_DPAD_RIGHT) }
        key(main, KeyEvent.KEYCODE_DPAD_CENTER)
        await("the first picture focused") { awaitLevels(main, 2).requireView().findFocus() }
        // Each pair gives the label the option row must show after OK, and whether Starred files
        // must then list Checkers.png. The first pass stars the file, so the row offers Unstar;
        // the second pass unstars it.
        for ((now, starred) in listOf("Unstar" to true, "Star" to false)) {
            key(main, KeyEvent.KEYCODE_DPAD_CENTER, long = true)
            // The options open with focus on the current sort, Name, which also shows that the
            // dialog has taken the remote.
            val options = await("the options at the sort chosen") { ShadowDialog.getLatestDialog().takeIf { texts(it.currentFocus!!) == listOf("Name") } }
            val lists = listOf(R.id.recycler_view, R.id.rvMode).map { options.findViewById<RecyclerView>(it) }
            // Every row of both lists must be bound, with childCount equal to the adapter's
            // itemCount, and each row must pass Screens.whole.
            assertTrue(lists.all { l -> l.childCount == l.adapter!!.itemCount && (0 until l.childCount).all { Screens.whole(l.getChildAt(it)) } })
            assertTrue(Screens.framed(options.currentFocus!!))
            // Two Ups from Name reach the Star/Unstar row, which must show its focus frame too.
            repeat(2) { key(options, KeyEvent.KEYCODE_DPAD_UP) }
            assertTrue(Screens.framed(options.currentFocus!!))
            key(options, KeyEvent.KEYCODE_DPAD_CENTER)
            await("$now offered") { options.currentFocus?.takeIf { texts(it) == listOf(now) } }
            key(options, KeyEvent.KEYCODE_BACK)
            // Up to the breadcrumb, Up to the tab row, Right twice: Starred files
            for (code in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)) key(main, code)
            // Worked through: on the first pass, Checkers.png must be listed. On the second, the
            // R.string.empty text must show and Checkers.png must be absent.
            await("Starred files with Checkers.png: $starred") { texts(screen).takeIf { (if (starred) "Checkers.png" else Screens.app.getString(R.string.empty)) in it && ("Checkers.png" in it) == starred } }
            // Left twice and Down return to My files and its list, so the next pass's long OK acts
            // there again.
            for (code in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN)) key(main, code)
        }
    }

    /** Starred files → long OK on a starred file → OK on the question: the list drops it, no loading box stays, and the other file holds the focus. */
    @Test
    fun aFileIsUnstarredFromStarredFilesByKeysAndTheListTakesTheRemoteAgain() {
        // Both files are starred on the server directly, using fids looked up by path. The !!
        // throws if a listed file has no fid.
        for (path in listOf(arrayOf("Pictures", "Checkers.png"), arrayOf("Documents", "notes.txt"))) standIn.post("file_collect_v2", "fid" to standIn.listed(*path).fid!!)
        val main = Screens.tab("Starred files")
        val screen = main.window.decorView
        val starred = listOf("Checkers.png", "notes.txt")
        awaitTexts(screen, *starred.toTypedArray())
        key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        // Either starred file may take focus first, so the test records which one and expects that
        // one to go.
        val file = await("a starred file focused") { texts(screen.findFocus()!!).single().takeIf { it in starred } }
        key(main, KeyEvent.KEYCODE_DPAD_CENTER, long = true)
        // The question is found by its cancel_collect_tip text. isShowing keeps an older, closed
        // dialog from matching.
        val question = await("the question") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && Screens.app.getString(R.string.cancel_collect_tip) in texts(it.window!!.decorView) } }
        // Waiting for the question's focus makes sure the OK key reaches its button, not the list
        // behind it.
        await("its OK focused") { question.currentFocus }
        key(question, KeyEvent.KEYCODE_DPAD_CENTER)
        await("$file dropped") { texts(screen).takeIf { file !in it } }
        // Running delayed tasks for a second lets a late-closing loading box finish, so the check
        // below sees the final state.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // starred - file leaves one name. For example, if Checkers.png was dropped, the focused
        // item must read notes.txt alone.
        assertEquals(starred - file, texts(screen.findFocus()!!))
    }

    /** Recent → "Pattern Show": the folder screen opened three levels deep (the levels above come as the user reaches them). */
    private fun patternShowFromRecent(): FragmentActivity {
        // Pressing Pattern Show starts a separate activity, fetched with Screens.next. Depth 3 is
        // Files, TV Shows and Pattern Show.
        press(main("Recent").window.decorView, "Pattern Show")
        return (Screens.next() as FragmentActivity).also { awaitLevels(it, 3) }
    }

    /**
     * Exactly one ">" means the breadcrumb holds two crumbs: Files > TV Shows.
     */
    private fun awaitTvShowsListed(screen: View) = await("TV Shows listed") { texts(screen).takeIf { it.count { t -> t == ">" } == 1 && "Pattern Show" in it } }

    /**
     * With no ">", only the top crumb is left.
     */
    private fun awaitTopLevelListed(screen: View) = await("the top level") { texts(screen).takeIf { "Pictures" in it && ">" !in it } }

    @Test
    fun aFolderOpenedFromRecentShowsItsPathAndEachLevelOfIt() {
        val folder = patternShowFromRecent()
        val screen = folder.window.decorView
        awaitTexts(screen, "Files", ">", "TV Shows", ">", "Pattern Show")
        press(screen, "TV Shows")
        awaitLevels(folder, 2)
        awaitTvShowsListed(screen)
        press(screen, "Files")
        awaitLevels(folder, 1)
        awaitTopLevelListed(screen)
        press(screen, "Pictures")
        awaitLevels(folder, 2)
        awaitTexts(screen, "Files", ">", "Pictures")
    }

    @Test
    fun backInAFolderOpenedFromRecentListsEachLevelAboveItAndLeavesAtTheTop() {
        val folder = patternShowFromRecent()
        // Each Back pops one level and lists the level above it.
        Screens.key(folder, KeyEvent.KEYCODE_BACK)
        awaitLevels(folder, 2)
        awaitTvShowsListed(folder.window.decorView)
        Screens.key(folder, KeyEvent.KEYCODE_BACK)
        awaitLevels(folder, 1)
        awaitTopLevelListed(folder.window.decorView)
        assertFalse(folder.isFinishing)
        // At depth 1, Back no longer pops a level; it finishes the folder activity.
        Screens.key(folder, KeyEvent.KEYCODE_BACK)
        assertTrue(folder.isFinishing)
    }

    @Test
    fun aFolderSharedByAnotherUserListsItsFilesAndItsSubfolderToo() {
        val main = main("Shared files")
        awaitTexts(main.window.decorView, "Movies", "Road Trip")
        press(main.window.decorView, "Road Trip")
        // A shared folder opens in its own activity at depth 2, under Files, and Day 1 then pushes
        // a third level.
        val folder = Screens.next() as FragmentActivity
        val screen = folder.window.decorView
        awaitLevels(folder, 2)
        awaitTexts(screen, "Files", ">", "Road Trip", "Day 1", "Map.png")
        press(screen, "Day 1")
        awaitLevels(folder, 3)
        awaitTexts(screen, "Road Trip", ">", "Day 1", "Beach.png")
    }

    @Test
    fun everyViewModeListsAFolderThatHoldsAVideoAndAnEmptyListSaysSo() {
        val main = main("My files")
        val screen = main.window.decorView
        press(screen, "Movies")
        // This is FilesFragment's child manager, kept across passes so each pass can read the top
        // level's fragment.
        val levels = awaitLevels(main, 2).parentFragmentManager
        // The dialog's modes in turn (the one without names last): thumb, staggered, list, thumb without names.
        for ((i, mode) in listOf(0 to FileDefaultFragment::class, 1 to FileStaggeredFragment::class, 3 to FileListFragment::class, 2 to FileThumbFragment::class)) {
            press(screen, "Test Pattern.mp4", long = true)
            val modes = await("the sort dialog") { ShadowDialog.getLatestDialog().takeIf { it.isShowing } }.findViewById<RecyclerView>(R.id.rvMode)
            // Each mode shows an image of its own
            val icons = (0 until 4).map { modes.getChildAt(it).findViewById<ImageView>(R.id.ivIcon).drawable.toBitmap() }
            icons.forEachIndexed { n, b -> icons.drop(n + 1).forEach { assertFalse(b.sameAs(it)) } }
            modes.getChildAt(i).performClick()
            // Waits until the top level has the expected class and its recyclerView shows three
            // children.
            await("the film in ${mode.simpleName}") { (levels.fragments.last() as? BaseFilePreviewFragment)?.takeIf { mode.isInstance(it) && it.view!!.findViewById<RecyclerView>(R.id.recyclerView).childCount == 3 } }
            assertFalse("Pictures" in texts(screen)) // the top level stays hidden
        }
        // Nothing is starred in this test, so Starred files shows the empty text.
        awaitTexts(main("Starred files").window.decorView, Screens.app.getString(R.string.empty))
    }

    @Test
    fun aSortOrderAndAViewModeChosenInTheSortDialogChangeTheListAndTheSortSticks() {
        // The sort mode is saved as "Independent" before any screen starts, so the order chosen
        // below applies to this folder and must hold after a restart.
        SettingManager.saveSortMode("Independent")
        val folders = listOf("Documents", "Movies", "Pictures", "TV Shows")
        val main = main("My files")
        // Worked through: name order gives Documents, Movies, Pictures; reversed order gives TV
        // Shows, Pictures, Movies.
        fun order(main: FragmentActivity) = texts(main.window.decorView).filter { it in folders }.take(3)
        await("the top level in name order") { order(main).takeIf { it == folders.take(3) } }
        // A long press on an item opens the dialog; the fourth sort is Name, descending.
        press(main.window.decorView, "Movies", long = true)
        await("the sort dialog") { ShadowDialog.getLatestDialog() }.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(3).performClick()
        await("the top level in reverse name order") { order(main).takeIf { it == folders.reversed().take(3) } }
        press(main.window.decorView, "Movies", long = true)
        // Row 3 of rvMode is the list view, as in the mapping in the view-mode test.
        await("the sort dialog again") { ShadowDialog.getLatestDialog().takeIf { it.isShowing } }.findViewById<RecyclerView>(R.id.rvMode).getChildAt(3).performClick()
        val files = main.supportFragmentManager.findFragmentByTag("FilesFragment")!!
        await("the list view") { files.childFragmentManager.fragments.last() as? FileListFragment }
        // The next start shows the folder in the order chosen for it.
        val again = main("My files")
        await("the top level in reverse name order again") { order(again).takeIf { it == folders.reversed().take(3) } }
    }
}
