/*
 * Base adapter that adds the library's load-more, up-fetch and drag modules to BaseQuickAdapter.
 * Subclasses and callers reach the load-more module through getLoadMore.
 */
package com.bradetro.febboxtv.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基础的上拉加载更多和下拉刷新Adapter
 */
abstract class BaseLoadMoreAdapter<T, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule, UpFetchModule, DraggableModule {

    /**
     * Returns the adapter's loadMoreModule property through a method call.
     */
    fun getLoadMore(): BaseLoadMoreModule {
        return loadMoreModule
    }
}
