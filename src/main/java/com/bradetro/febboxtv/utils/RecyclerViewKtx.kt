/*
 * Extension helpers that set up a RecyclerView in a chain. grid and linear install a layout
 * manager, and the decoration helpers add spacing only once. setup builds a BaseAdapter, lets the
 * caller configure it and then attaches it. Each helper returns the view or the adapter so calls
 * can be chained.
 */
package com.bradetro.febboxtv.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradetro.febboxtv.base.BaseAdapter

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    // Change animations are switched off on a default animator so that updated items redraw in
    // place instead of cross-fading.
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    (itemAnimator as? DefaultItemAnimator?)?.apply { supportsChangeAnimations = false }
    return this
}

fun RecyclerView.gridDecoration(
    spanCount: Int,
    space: Int,
    includeEdge: Boolean = true,
): RecyclerView {
    // The view tag records that a decoration was added, so repeated calls do not stack spacing;
    // any non-null tag set elsewhere also skips adding it.
    if (tag == null) {
        addItemDecoration(GridSpacingItemDecoration(spanCount, space, includeEdge))
        tag = "added"
    } else {
        tag = "added"
    }
    return this
}

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    (itemAnimator as? DefaultItemAnimator?)?.apply { supportsChangeAnimations = false }
    return this
}

fun RecyclerView.linearDecoration(
    space: Int,
    includeEdge: Boolean = true,
    orientation: Int = RecyclerView.VERTICAL,
): RecyclerView {
    // Uses the same tag guard as gridDecoration, so only the first decoration of either kind is
    // added to a given view.
    if (tag == null) {
        addItemDecoration(LinearItemDecoration(orientation, space, includeEdge))
        tag = "added"
    } else {
        tag = "added"
    }
    return this
}

fun <T> RecyclerView.setup(
    resId: Int,
    data: MutableList<T>? = null,
    block: BaseAdapter<T>.(RecyclerView) -> Unit
): BaseAdapter<T> {
    val adapter = BaseAdapter<T>(resId, data)
    // block runs before setAdapter, so the adapter is fully configured when the view first binds
    // it; the view is passed in for setup that needs it.
    block(adapter, this)
    setAdapter(adapter)
    return adapter
}
