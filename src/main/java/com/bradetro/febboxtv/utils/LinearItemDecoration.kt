/*
 * Puts the gap after every item except the last, and adds the outer edges on request; the last
 * index comes from the adapter's item count.
 */
package com.bradetro.febboxtv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] px between the items of a list running in [orientation] (RecyclerView.VERTICAL
 * or HORIZONTAL); [includeEdge] also puts it before the first and after the last.
 */
class LinearItemDecoration @JvmOverloads constructor(
    private val orientation: Int,
    private val space: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items and space 8, the gaps before/after are 0/8, 0/8, 0/0 without edges and 8/8,
        // 0/8, 0/8 with edges, so each gap is 8.
        val before = if (position == 0) (if (includeEdge) space else 0) else 0
        val after = if (position < last || includeEdge) space else 0
        // Any value other than VERTICAL is laid out as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = before
            outRect.bottom = after
        } else {
            outRect.left = before
            outRect.right = after
        }
    }
}
