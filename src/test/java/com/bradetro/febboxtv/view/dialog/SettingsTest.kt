/*
 * Robolectric tests that open the settings dialogs of the signed-in main screen on a 960x540 dp
 * TV-shaped screen, drive them by click or by remote keys, and check their rows, theme, language,
 * update dialog and player engine popup. Each test signs in through the StandInServer rule, builds
 * or re-creates MainActivity, shows a dialog, then polls with standIn.await until a view or dialog
 * is ready before asserting. The night mode is a process-wide default that several tests set, so
 * tearDown resets it after each test; the release property is cleared in a finally for the same
 * reason.
 */
package com.bradetro.febboxtv.view.dialog

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.update.UpdatingDialog
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.view.page.RecentFragment
import com.bradetro.febboxtv.view.widget.PlayerEnginePopupView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings (SettingDialogFragment's choosers) as a remote uses them, in the signed-in main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SettingsTest {
    /**
     * A JUnit rule, so each test gets its own StandInServer, used here to sign in and to wait for
     * views with await.
     */
    @get:Rule
    val standIn = StandInServer()

    /**
     * Choosing a theme or calling setDefaultNightMode changes a static default that outlives the
     * activity, so without this reset one test's theme would carry into the next.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /**
     * Signs in before the activity is built so MainActivity starts into the signed-in screen;
     * setup() runs it through create, start, resume and visible.
     */
    private fun main(): ActivityController<MainActivity> {
        standIn.signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Shows [dialog] over [activity] and gives the rows of its list, laid out. */
    private fun rows(activity: MainActivity, dialog: DialogFragment): List<View> {
        // The fragment transaction runs asynchronously, so the dialog's view is not there yet
        // right after show().
        dialog.show(activity.supportFragmentManager, null)
        // Polls until the dialog's view exists and holds the recycler view; the non-null result is
        // the list.
        val list = standIn.await("the dialog's list") { dialog.view?.findViewById<TvRecyclerView>(R.id.recycler_view) }
        // Rows count only once the list has children and a non-zero height, that is after layout;
        // an empty or unmeasured list keeps the wait going. Only the attached children come back,
        // not every adapter item.
        return standIn.await("the rows") { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.isNotEmpty() && list.height > 0 } }
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false. The id must exist in the
     * row, or reading visibility fails on null.
     */
    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun themePickRecreatesMainWithoutCrash() {
        val controller = main()
        val first = controller.get()
        // Row 2 of the theme chooser; the last assertion expects MODE_NIGHT_YES, so that row is
        // the dark choice.
        rows(first, ChooseThemeModeFragment())[2].performClick()
        // Re-creates the activity under the same controller, so the new night mode is applied to a
        // fresh instance.
        controller.recreate()
        // The wait ends when the controller holds an instance that differs by identity from the
        // first one.
        standIn.await("the re-created main screen") { controller.get().takeIf { it !== first } }
        // single() fails unless exactly one RecentFragment is attached, so a restored duplicate
        // would fail here.
        val recent = controller.get().supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        assertEquals(1, recent.childFragmentManager.fragments.size)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun lightAndDarkChosenByRemoteGiveALightAndADarkScreen() {
        Screens.online()
        val controller = main()
        // Row 1 is expected to give a light screen and row 2 a dark one; the second pass starts
        // from the screen re-created by the first.
        for ((row, light) in listOf(1 to true, 2 to false)) {
            val shown = controller.get()
            val chooser = ChooseThemeModeFragment()
            val rows = rows(shown, chooser)
            // Up to three key presses move focus to the target row: each step compares the focused
            // index with the target and sends Down if it is above, Up if below, nothing once
            // there. Example: focus on row 0 and target 2 gives Down, Down, then no key. With no
            // row focused indexOfFirst gives -1, which is below any target, so Down is sent.
            repeat(3) { rows.indexOfFirst { it.hasFocus() }.let { if (it != row) Screens.key(chooser.requireDialog(), if (it < row) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP) } }
            Screens.key(chooser.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
            // No recreate() is called here; the test expects the theme choice itself to leave a
            // new instance in the controller.
            val main = standIn.await("the re-created main screen") { controller.get().takeIf { it !== shown } }
            // Luminance above 0.5 of the corner colour counts as light: white gives 1.0, a
            // near-black ground close to 0.
            assertEquals(light, Color.luminance(Screens.corner(main.window.decorView)) > 0.5f)
        }
    }

    @Test
    fun settingsOpenByRemoteFromTheAccountTabNamingTheThemeAndTheSortInItsRow() {
        // A fixed Light mode, so the framed checks below run on the Light ground.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Screens.online()
        // Signs in first, as main() does, because here the main screen comes from Screens.tab.
        standIn.signIn()
        val main = Screens.tab("Account")
        // One Down from the Account tab is expected to reach the settings button, which the next
        // wait checks by its id.
        Screens.key(main, KeyEvent.KEYCODE_DPAD_DOWN)
        standIn.await("Settings focused") { main.window.decorView.findFocus()?.takeIf { it.id == R.id.ivSetting } }
        Screens.key(main, KeyEvent.KEYCODE_DPAD_CENTER)
        // getLatestDialog gives the most recently created dialog; the wait also needs it to be
        // showing.
        val settings = standIn.await("the settings") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // row(id) gives the texts under one settings row; the assertions read the title first,
        // then the value.
        val row = { id: Int -> Screens.texts(settings.findViewById(id)) }
        assertEquals(listOf("Theme", "Automatic"), row(R.id.flThemeMode))
        assertEquals(listOf("Player engine", "EXO"), row(R.id.fl_player_engine))
        assertEquals(listOf("Sort order", "One sort order for all folders", "Global"), row(R.id.clSort))
        // three lines high: no empty one
        assertEquals(3 * settings.findViewById<View>(R.id.tvSort).height, settings.findViewById<View>(R.id.clSort).height)
        assertEquals(255, Color.alpha(Screens.corner(settings.window!!.decorView))) // its own background
        // the focused first row grows; its texts stay whole on screen
        val update = standIn.await("the first row focused") { settings.findViewById<View>(R.id.clearCache).takeIf { it.scaleX > 1f } }.findViewById<View>(R.id.tvUpdate)
        assertTrue(Screens.whole(update))
        assertTrue(Screens.framed(settings.findViewById(R.id.clearCache))) // as grown, plain on the Light ground
        // the theme, language and home-tab choosers frame their focused row, its texts whole, and their last control (Home tabs: Save)
        for ((row, text) in listOf(R.id.flThemeMode to R.id.tvThemeMode, R.id.flChangeLanguage to R.id.tv_title, R.id.flHomeTab to R.id.tv_enable)) {
            // Each Down is sent only while focus is not yet on the target row; nine is only a cap,
            // so a row more than nine steps away would leave OK on another row.
            repeat(9) { if (settings.currentFocus?.id != row) Screens.key(settings, KeyEvent.KEYCODE_DPAD_DOWN) }
            Screens.key(settings, KeyEvent.KEYCODE_DPAD_CENTER)
            // The chooser is the latest showing dialog that is not the settings dialog itself.
            val chooser = standIn.await("the chooser") { ShadowDialog.getLatestDialog()?.takeIf { it !== settings && it.isShowing } }
            Screens.key(chooser, KeyEvent.KEYCODE_DPAD_DOWN)
            val focused = Screens.await("its second row grown") { chooser.currentFocus?.takeIf { it.scaleX > 1.05f } }
            assertTrue(Screens.framed(focused) && Screens.whole(focused.findViewById(text)))
            // Nine Downs with no check, relying on extra presses at the end leaving focus on the
            // last control.
            repeat(9) { Screens.key(chooser, KeyEvent.KEYCODE_DPAD_DOWN) }
            assertTrue(Screens.framed(Screens.await("the last grown") { chooser.currentFocus?.takeIf { it.scaleX > 1.05f } }))
            // The next pass starts again from the settings dialog, so Back must close only the
            // chooser.
            Screens.key(chooser, KeyEvent.KEYCODE_BACK)
        }
    }

    @Test
    fun chineseShowsChineseTextsAndEnglishBringsThemBack() {
        // A var, because each language choice starts a new MainActivity that replaces this one.
        var main = main().get()
        val titled = listOf(R.id.flThemeMode, R.id.clSort, R.id.fl_player_engine, R.id.flDownloadLocation, R.id.flDownloadAudioLanguage, R.id.clearCache)
        // Pass one picks row 1 and expects the Chinese titles, pass two picks row 0 and expects
        // the English ones back; the order matters, as English is checked after switching away
        // from it.
        for ((row, texts) in listOf(1 to listOf("最近", "主题", "排序方式", "播放引擎", "下载位置", "下载音轨语言", "清除缓存"),
            0 to listOf("Recent", "Theme", "Sort order", "Player engine", "Download location", "Download audio languages", "Clear cache"))) {
            rows(main, ChooseLanguageFragment())[row].performClick()
            // Choosing a language starts MainActivity again rather than re-creating it; the shadow
            // records the intent instead of launching it.
            val restart = standIn.await("MainActivity started again") { shadowOf(main).nextStartedActivity }
            // The restarted screen is built from that recorded intent, so the settings below and
            // the next pass run in it.
            main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
            val settings = SettingDialogFragment().also { it.show(main.supportFragmentManager, null) }
            // Waits for the settings view to be inflated before its rows are read.
            val theme = standIn.await("the settings") { settings.view?.findViewById<View>(R.id.flThemeMode) }
            // each row's title, above its value
            assertEquals(texts, listOf(main.getString(R.string.title_recent)) + titled.map { Screens.texts(settings.requireView().findViewById(it)).first() })
        }
    }

    @Test
    fun newerReleaseShowsTheUpdateDialogAtStartWhichDownloadsAndOffersInstall() {
        // Set before the activity starts, since the update dialog is expected at start; the
        // finally clears it so later tests see no newer release.
        System.setProperty("STUB_APP_RELEASE", "3.9,45")
        try {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Screens.online()
            val main = main().get()
            // Found by its fragment tag; as? keeps waiting while nothing, or another type, sits
            // under that tag.
            val dialog = standIn.await("the update dialog") { main.supportFragmentManager.findFragmentByTag("UpdatingDialog") as? UpdatingDialog }
            // Downloaded: the sizes clear of the dialog's edges, Install focused and framed on the Light dialog; OK installs
            val install = standIn.await("the APK downloaded") { dialog.view?.findViewById<View>(R.id.tvInstall)?.takeIf { it.isFocused } }
            val size = dialog.requireView().findViewById<TextView>(R.id.tvSize)
            // Equal sizes on both sides of the slash mean the whole 155-byte file was downloaded.
            assertEquals("155 B/155 B", size.text.toString())
            // The text must start right of the left edge and end before the dialog's width: left
            // 40 plus a 120 px text ends at 160, inside a 600 px dialog.
            assertTrue(size.left > 0 && size.left + size.paint.measureText("155 B/155 B") < dialog.requireView().width)
            assertTrue(Screens.framed(install))
            Screens.key(dialog.requireDialog(), KeyEvent.KEYCODE_DPAD_CENTER)
            // The shadow records the install intent instead of launching it; its type must be the
            // APK MIME type.
            assertEquals("application/vnd.android.package-archive", shadowOf(main).nextStartedActivity.type)
        } finally {
            System.clearProperty("STUB_APP_RELEASE")
        }
    }

    @Test
    fun settingsRowsCanBeFocusedReadAndChosen() {
        val main = main().get()
        val tabs = rows(main, HomeTabSettingDialog())
        // The rows are children of the list, so its height is the one the rows are compared with.
        val list = tabs[0].parent as View
        // At least two rows, each focusable and under half the list's height, so more than one
        // fits at once.
        assertTrue(tabs.size > 1 && tabs.all { it.isFocusable && it.height < list.height / 2 })
        assertEquals("Recent On", tabs[0].findViewById<TextView>(R.id.tv_title).text.toString() + " " + tabs[0].findViewById<TextView>(R.id.tv_enable).text)

        val themes = rows(main, ChooseThemeModeFragment())
        // Only the first theme row shows imageView27 and no theme row shows img_select; the
        // language rows below use the opposite marker.
        assertEquals(listOf(true, false, false), themes.map { shown(it, R.id.imageView27) })
        assertTrue(themes.none { shown(it, R.id.img_select) })
        // Saved before the language chooser is shown, so its first row carries the check mark.
        SettingManager.saveLanguage("english")
        val languages = rows(main, ChooseLanguageFragment())
        assertEquals(listOf(true, false), languages.map { shown(it, R.id.img_select) })
        assertTrue(languages.none { shown(it, R.id.imageView27) })

        val engines = PlayerEnginePopupView(false, main).also { it.show() }
        // Runs pending main-looper work so the popup is laid out before row heights are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rowsOfEngines = listOf(R.id.layout_exo, R.id.layout_ijk, R.id.layout_vlc).map { engines.findViewById<android.view.ViewGroup>(it) }
        // Each engine row's first child is its label.
        assertEquals(listOf("EXO", "IJK", "VLC"), rowsOfEngines.map { (it.getChildAt(0) as TextView).text.toString() })
        assertTrue(rowsOfEngines.all { it.isFocusable && it.height > 0 })
        // Exactly one of the three check images is visible, one engine selected at a time.
        assertEquals(1, listOf(R.id.img_exo, R.id.img_ijk, R.id.img_vlc).count { engines.findViewById<ImageView>(it).visibility == View.VISIBLE })
    }
}
