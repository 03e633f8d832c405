/*
 * Serves home-screen media from HomeDirectoryFilesDataSource: single directory pages and filtered
 * media lists are fetched straight from it, while getHomeMediaListPager builds a Paging Pager
 * whose MediaListPagingSource calls back into this same repository to load each page. Being a
 * singleton, one instance is shared by every pager it creates.
 */
package com.bradetro.febboxtv.compose.data.repository.home

import androidx.paging.Pager
import androidx.paging.PagingData
import com.bradetro.febboxtv.compose.data.page.MediaListPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource
import com.bradetro.febboxtv.compose.model.PageData
import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultHomeFileListRepository @Inject constructor(
    private val homeDirectoryFilesDataSource: HomeDirectoryFilesDataSource,
) : HomeFileListRepository {

    /**
     * Returns null when the data source yields nothing for this directory page, a failed load
     * included.
     */
    override suspend fun getHomeMediaData(
        fid: String,
        page: Int,
        pageSize: Int,
    ): PageData<IMDBInfo>? {
        return try {
            homeDirectoryFilesDataSource.loadHomeMediasPageData(
                fid = fid,
                page = page,
                pageSize = pageSize,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the broad Exception catch so a cancelled coroutine
            // still stops instead of its cancellation turning into a null page.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getHomeMediaList(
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
    ): List<IMDBInfo>? {
        // Unlike getHomeMediaData, exceptions from the data source are not caught here and reach
        // the caller.
        return homeDirectoryFilesDataSource.loadHomeMedias(
            type = type,
            sort = sort,
            rating = rating,
            resolution = resolution,
            year = year,
            genre = genre,
            country = country,
            fid = fid,
            page = page,
            pageSize = pageSize,
        )
    }

    /**
     * Pager calls pagingSourceFactory again on each invalidation, so every generation gets a fresh
     * MediaListPagingSource with the same filters captured here; loading starts at page key 1 and
     * uses the default config sized by pageSize.
     */
    override fun getHomeMediaListPager(
        type: Int,
        sort: String,
        rating: String,
        resolution: String,
        year: String,
        genre: String,
        country: String,
        fid: String,
        pageSize: Int
    ): Flow<PagingData<IMDBInfo>> = Pager(
        config = getDefaultPagingConfig(pageSize),
        initialKey = 1,
        pagingSourceFactory = {
            MediaListPagingSource(
                type = type,
                fid = fid,
                sort = sort,
                rating = rating,
                resolution = resolution,
                year = year,
                genre = genre,
                country = country,
                homeFileListRepository = this,
            )
        }
    ).flow

}
