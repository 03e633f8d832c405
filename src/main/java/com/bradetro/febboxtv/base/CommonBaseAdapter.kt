/*
 * A single-layout adapter base that copies the given list into a mutable list the adapter can
 * change, and turns on load-more for every subclass.
 */
package com.bradetro.febboxtv.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class CommonBaseAdapter<T>(
    @LayoutRes resId: Int,
    data: List<T>
) :
    BaseQuickAdapter<T, BaseViewHolder>(resId, data.toMutableList()), LoadMoreModule {

    init {
        loadMoreModule.isEnableLoadMore = true
    }
}
