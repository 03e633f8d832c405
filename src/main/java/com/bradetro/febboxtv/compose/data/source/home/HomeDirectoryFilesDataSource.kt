/*
 * Declares three ways to fetch IMDBInfo items for a directory fid: a paging stream, a single page
 * that includes a total, or a list narrowed by type, sort and filter strings.
 */
package com.bradetro.febboxtv.compose.data.source.home

import androidx.paging.PagingData
import com.bradetro.febboxtv.compose.model.PageData
import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.coroutines.flow.Flow

interface HomeDirectoryFilesDataSource {
    fun loadHomeMediasPager(fid: String): Flow<PagingData<IMDBInfo>>

    /**
     * Returns the page's items with a total count as PageData, not as a bare list.
     */
    suspend fun loadHomeMediasPageData(fid: String,page: Int, pageSize: Int): PageData<IMDBInfo>

    suspend fun loadHomeMedias(
        type: Int,
        sort: String,
        rating: String,
        resolution: String,
        year: String,
        genre: String,
        country: String,
        fid: String,
        page: Int,
        pageSize: Int
    ): List<IMDBInfo>
}
