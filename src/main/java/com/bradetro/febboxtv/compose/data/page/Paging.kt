package com.bradetro.febboxtv.compose.data.page

import androidx.paging.PagingConfig

/**
 * 默认 PagingConfig。
 */
fun getDefaultPagingConfig(pageSize: Int) = PagingConfig(
    pageSize = pageSize,
    prefetchDistance = pageSize / 2,
    initialLoadSize = pageSize
)
