/*
 * Serves exactly one page. load passes the key, or 1 when absent, and the load size to loadData.
 * It returns a page with null neighbour keys, so paging stops, and turns any exception into
 * LoadResult.Error.
 */
package com.bradetro.febboxtv.compose.data.page

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * 每次加载只返回一页数据，不设置前后页 key，因此不会继续加载下一页。
 */
abstract class NoMoreBasePageSource<Value : Any> : PagingSource<Int, Value>() {

    /**
     * Null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return try {
            val page = params.key ?: 1
            val loadSize = params.loadSize
            val data = loadData(page, loadSize)
            // 不按条数判断：有多少显示多少，下拉到底通过 nextKey=null 停止加载
            val nextKey = null
            val prevKey = null
            LoadResult.Page(data, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    abstract suspend fun loadData(page: Int, pageSize: Int): List<Value>
}
