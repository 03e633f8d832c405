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
     * The genre argument is passed as languages; a missing argument becomes the text "null"
     * through toString.
     */
    val pager: Flow<PagingData<IMDBInfo>> = homeFileListRepository
        .getHomeMediaListPager(
            type = 1,
            order = "add_time asc",
            year = "",
            genre = "",
            country = "",
            languages = savedStateHandle.get<Any>("genre").toString(),
            searchKey = "",
            enable = "-8",
            pageSize = 20
        ).cachedIn(viewModelScope)
}
