/*
 * Loads filtered media pages from the repository for the Paging library, passing the type, the
 * sort and each filter string along with the page number and load size. Pages are numbered from 1
 * and only move forward.
 */
package com.bradetro.febboxtv.compose.data.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository
import com.bradetro.febboxtv.model.IMDBInfo

class MediaListPagingSource(
    private val type: Int,
    private val fid: String,
    private val sort: String,
    private val rating: String,
    private val resolution: String,
    private val year: String,
    private val genre: String,
    private val country: String,
    private val homeFileListRepository: HomeFileListRepository
) : PagingSource<Int, IMDBInfo>() {

    /**
     * Returning null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, IMDBInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IMDBInfo> {
        return try {
            // The initial load has no key, so it starts at page 1.
            val page = params.key ?: 1
            val mediaList = homeFileListRepository.getHomeMediaList(
                type, sort, rating, resolution, year, genre, country, fid, page, params.loadSize
            ).orEmpty()
            LoadResult.Page(
                data = mediaList,
                prevKey = null,
                nextKey = if (mediaList.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception becomes an error result, which Paging reports as a load state instead
            // of rethrowing it.
            LoadResult.Error(e)
        }
    }
}
