/*
 * Builds one paged media list for a genre taken from the navigation arguments. The query is
 * delegated to HomeFileListRepository, with the rating, resolution, year and country filters
 * passed as empty strings and a page size of 20. The pages are cached in viewModelScope, so
 * resubscribing collectors share one load instead of restarting paging.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository
import com.bradetro.febboxtv.model.IMDBInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class GenreMediaListViewModel @Inject constructor(
    homeFileListRepository: HomeFileListRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Movies ("-8") of the genre argument, newest added last; a missing argument becomes the text
     * "null" through toString.
     */
    val pager: Flow<PagingData<IMDBInfo>> = homeFileListRepository
        .getHomeMediaListPager(
            type = 1,
            sort = "add_time asc",
            rating = "",
            resolution = "",
            year = "",
            genre = savedStateHandle.get<Any>("genre").toString(),
            country = "",
            fid = "-8",
            pageSize = 20
        ).cachedIn(viewModelScope)
}
