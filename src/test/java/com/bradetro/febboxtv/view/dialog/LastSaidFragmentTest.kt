package com.bradetro.febboxtv.view.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.avery.subtitle.model.Subtitle
import com.bradetro.febboxtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's "last said" list: the recent subtitle lines, and a click reports the line and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class LastSaidFragmentTest {

    @Test
    fun clickedLineIsReportedAndTheDialogCloses() {
        val lines = listOf("first", "second", "third").map { Subtitle().apply { content = it } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked: Subtitle? = null
        val dialog = LastSaidFragment().apply {
            setSubtitleData(lines)
            setSelectPos(1)
            setOnItemClickListener(object : LastSaidFragment.OnLastSaidListener {
                override fun onLastSaidClick(subtitle: Subtitle) {
                    clicked = subtitle
                }
            })
        }
        dialog.show(activity.supportFragmentManager, "LastSaidFragment")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("third", row.findViewById<TextView>(R.id.tvContent).text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lines[2], clicked)
        assertFalse(dialog.isAdded)
    }
}
