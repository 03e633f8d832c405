/*
 * Connects Leanback's untyped Presenter calls to typed card code. onCreateViewHolder wraps the
 * view from onCreateView, and the untyped bind casts item and view to D and T before calling the
 * typed bind.
 */
package com.bradetro.febboxtv.view.rowpresenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

/**
 * Leanback presenter of one card view type: the subclass makes the card and binds an item to it.
 */
abstract class AbstractCardPresenter<T : View, D>(val context: Context) : Presenter() {
    abstract fun onCreateView(): T
    abstract fun onBindViewHolder(card: D?, cardView: T?)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(onCreateView())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = onBindViewHolder(item as D?, viewHolder.view as T?)

    /**
     * Nothing is released on unbind, so a card keeps its last data until it is bound again.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
