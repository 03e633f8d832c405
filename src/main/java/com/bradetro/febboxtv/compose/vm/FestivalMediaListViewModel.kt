/*
 * Reads navigation arguments from SavedStateHandle and exposes the title as a StateFlow, plus a
 * paged movie list. The collection type argument decides which paging source the Pager builds, and
 * both sources are keyed by the same id. cachedIn keeps loaded pages in viewModelScope, so later
 * collectors reuse them instead of reloading.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.page.FestivalDetailPagingSource
import com.bradetro.febboxtv.compose.data.page.StreamingDetailPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.util.whileUiSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FestivalMediaListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * get<Any> accepts an id of any stored type; a missing id becomes the text "null".
     */
    private val id = savedStateHandle.get<Any>("id").toString()
    /**
     * Null when absent, which falls through to the streaming source.
     */
    private val type = savedStateHandle.get<MediaCollectionType>("type")

    val title: StateFlow<String> = savedStateHandle.getStateFlow("title", "")
        .stateIn(viewModelScope, whileUiSubscribed, "")

    val pager: Flow<PagingData<MovieList>> = Pager(
        config = getDefaultPagingConfig(15),
        pagingSourceFactory = {
            // Festival collections and streaming collections are paged from different sources
            if (type == MediaCollectionType.FESTIVAL) {
                FestivalDetailPagingSource(id)
            } else {
                StreamingDetailPagingSource(id)
            }
        }
    ).flow.cachedIn(viewModelScope)
}
