package com.bradetro.febboxtv.base

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基础的上拉加载和下拉刷新的onDelegateMultiAdapter
 */
abstract class BaseLoadmoreDelegateMultiAdapter<T, VH : BaseViewHolder>(
    data: MutableList<T>? = null
) : BaseDelegateMultiAdapter<T, VH>(data), LoadMoreModule, UpFetchModule
