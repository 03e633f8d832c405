/*
 * Builds the load-more footer in code, not from a layout. One FrameLayout holds four children
 * under ids made once per process. Each get…View method gives the base class the child for one
 * load state, and the base class switches between them as the state changes.
 */
package com.bradetro.febboxtv.view.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The footer of the paged lists: a spinner while the next page loads, a line when a page failed
 * (a click retries) and when the list has ended.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(context).apply { id = LOADING }, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
            // The complete state shows a zero-sized view, so the footer takes no visible room
            // after a page has loaded.
            addView(View(context).apply { id = COMPLETE }, FrameLayout.LayoutParams(0, 0))
            addView(TextView(context).apply { id = END; setText(R.string.no_more_data) }, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
            addView(TextView(context).apply { id = FAIL; setText(R.string.load_failed_retry) }, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(FAIL)

    private companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        // View.generateViewId gives values that do not collide with the build-time R.id values.
        // They are made once in the companion, so every footer instance uses the same four ids.
        val LOADING = View.generateViewId()
        val COMPLETE = View.generateViewId()
        val END = View.generateViewId()
        val FAIL = View.generateViewId()
    }
}
