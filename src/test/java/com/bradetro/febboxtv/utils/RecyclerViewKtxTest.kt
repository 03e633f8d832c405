/*
 * Lays out a horizontal RecyclerView, set up by the linear and linearDecoration extensions, with
 * three 100 px tiles in a 1000x100 activity, then reads where the tiles landed. Each tile must
 * start 16 after the previous tile's end, and the last must carry no extra space in its decorated
 * bounds.
 */
package com.bradetro.febboxtv.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A row set up with linear()/linearDecoration() has the gap between its items, none after the last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecyclerViewKtxTest {
    /**
     * Adapter of fixed-size items: every view is 100x100 and binds nothing, so only the decoration
     * moves them apart.
     */
    private class Tiles(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount() = count
    }

    @Test
    fun horizontalRowGapsFollowEachItemButTheLast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = RecyclerView(activity)
        activity.setContentView(row, ViewGroup.LayoutParams(1000, 100))
        row.linear(RecyclerView.HORIZONTAL).linearDecoration(16, false, RecyclerView.HORIZONTAL)
        row.adapter = Tiles(3)
        // Measuring and laying out by hand at an exact 1000x100 makes the layout manager place the
        // children now, without waiting for a frame.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 100)

        val lefts = (0 until row.childCount).map { row.getChildAt(it).left }

        // Each tile is 100 wide plus a 16 gap: 0, then 100 + 16 = 116, then 2 × 116 = 232.
        assertEquals(listOf(0, 116, 232), lefts)
        val last = Rect().also { row.getDecoratedBoundsWithMargins(row.getChildAt(2), it) }
        // The third tile's bounds with decorations stay 100 wide, so no gap follows the last item.
        assertEquals(100, last.width())
    }
}
