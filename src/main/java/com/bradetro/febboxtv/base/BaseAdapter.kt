/*
 * Quick-adapter base whose item binding and click handling come from lambdas registered at runtime
 * instead of subclass overrides. convert passes each item to the onBind block. Each click
 * registrar stores its block and installs the library listener that forwards the position and view
 * to it.
 */
package com.bradetro.febboxtv.base

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseAdapter<T>(@LayoutRes id: Int, data: MutableList<T>?) :
    BaseLoadMoreAdapter<T, BaseViewHolder>(id, data) {

    private var onBind: ((BaseViewHolder, T) -> Unit)? = null
    private var onItemChildClick: ((Int, View) -> Unit)? = null
    private var onItemClick: ((Int, View) -> Unit)? = null
    private var onItemLongClick: ((Int, View) -> Unit)? = null

    /**
     * Binds nothing when no onBind block has been set.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        onBind?.invoke(holder, item)
    }

    fun onBind(block: (BaseViewHolder, T) -> Unit) {
        onBind = block
    }

    fun onItemChildClick(block: (Int, View) -> Unit) {
        onItemChildClick = block
        setOnItemChildClickListener { _, view, pos -> onItemChildClick?.invoke(pos, view) }
    }

    fun onItemClick(block: (Int, View) -> Unit) {
        onItemClick = block
        setOnItemClickListener { _, view, pos -> onItemClick?.invoke(pos, view) }
    }

    fun onItemLongClick(block: (Int, View) -> Unit) {
        onItemLongClick = block
        setOnItemLongClickListener { _, view, pos ->
            onItemLongClick?.invoke(pos, view)
            // Returning true marks the long click as consumed.
            true
        }
    }
}
