/*
 * Defines how home-screen media is loaded: a raw directory page, a filtered list for one page, and
 * a paged flow over the same filters, with every call scoped by fid.
 */
package com.bradetro.febboxtv.compose.data.repository.home

import androidx.paging.PagingData
import com.bradetro.febboxtv.compose.model.PageData
import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.coroutines.flow.Flow

interface HomeFileListRepository {
    /**
     * The nullable result lets an implementation report a page with nothing to show without
     * throwing.
     */
    suspend fun getHomeMediaData(fid: String, page: Int, pageSize: Int): PageData<IMDBInfo>?
    suspend fun getHomeMediaList(
        type: Int,
        sort: String,
        rating: String,
        resolution: String,
        year: String,
        genre: String,
        country: String,
        fid: String,
        page: Int,
        pageSize: Int,
    ): List<IMDBInfo>?

    fun getHomeMediaListPager(
        type: Int,
        sort: String,
        rating: String,
        resolution: String,
        year: String,
        genre: String,
        country: String,
        fid: String,
        pageSize: Int,
    ): Flow<PagingData<IMDBInfo>>

}
