package com.bradetro.febboxtv.view.dialog

import android.os.Looper
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.model.TestNetMultiModel
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The settings' speed test: it asks test_network_url for the lines, fetches each line's test file
 * and chooses the fastest, saved as network_group. The stand-in server's second line ("local-2",
 * 64 kB/s in server-data/server.json) is four times as fast as its first ("local").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TestNetSpeedFragmentTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun speedTestChoosesTheFastestLine() {
        standIn.signIn()
        SPStaticUtils.put("network_group", "local")
        Screens.online()
        // by remote from the Account tab: Down to Settings, OK; Down along its rows to Speed test, OK
        val main = Screens.tab("Account")
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { Screens.key(main, it) }
        val settings = standIn.await("the settings, the first row focused") { ShadowDialog.getLatestDialog()?.takeIf { it.currentFocus?.id == R.id.clearCache } }
        (List(6) { KeyEvent.KEYCODE_DPAD_DOWN } + KeyEvent.KEYCODE_DPAD_CENTER).forEach { Screens.key(settings, it) }
        val dialog = standIn.await("the speed test") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<RecyclerView>(R.id.rvTestOne) != null } }
        val list = dialog.findViewById<RecyclerView>(R.id.rvTestOne)
        @Suppress("UNCHECKED_CAST")
        val lines = { (list.adapter as BaseQuickAdapter<TestNetMultiModel, *>).data }
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            (lines().isEmpty() || lines().any { it.status != 3 } || SPStaticUtils.getString("network_group", "") == "local")) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(80))
            Thread.sleep(20)
        }

        val tested = lines()
        assertEquals(listOf("local", "local-2"), tested.map { it.group_id })
        assertTrue(tested.all { it.status == 3 && it.currSize == it.size })
        assertEquals("local-2", SPStaticUtils.getString("network_group", ""))
        assertEquals("local-2", tested.single { it.isSelect }.group_id)
        // both lines whole on the 960x540 screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.size == 2 && rows.all { Screens.whole(it) })
        // the first line picked by remote: Down from the title to it (framed, unlike the other), OK
        Screens.key(dialog, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(rows[0].isFocused && Screens.corner(rows[0]) != Screens.corner(rows[1]))
        Screens.key(dialog, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("local", SPStaticUtils.getString("network_group", ""))
    }
}
