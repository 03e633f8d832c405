/*
 * A paging base keyed by a 1-based page number that pages forward only. Subclasses fetch one page
 * at a time through loadData.
 */
package com.bradetro.febboxtv.compose.data.page

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class BasePageSource<Value : Any> : PagingSource<Int, Value>() {

    /**
     * Returning null makes a refresh restart from page 1 rather than near the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        try {
            //当前加载的页数
            val page = params.key ?: 1
            val pageSize = params.loadSize
            val result = loadData(page, pageSize)
            // An empty page ends paging. For example, key 3 returning items gives next key 4.
            return LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Exceptions thrown by loadData reach the pager as an error result instead of
            // propagating.
            return LoadResult.Error(e)
        }
    }

    abstract suspend fun loadData(page: Int, pageSize: Int) : List<Value>
}
