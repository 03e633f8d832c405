/*
 * Supplies one page of media entries for the directory identified by fid, without sort or filter
 * options, to the shared paging base class.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource
import com.bradetro.febboxtv.model.IMDBInfo

class MediaListNoFilterPagingSource(
    private val fid: String,
    private val homeDirectoryFilesDataSource: HomeDirectoryFilesDataSource
) : BasePageSource<IMDBInfo>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        // Only the response's list is returned; the other fields of the page response are dropped.
        return homeDirectoryFilesDataSource.loadHomeMediasPageData(
            fid,
            page,
            pageSize
        ).list
    }
}
