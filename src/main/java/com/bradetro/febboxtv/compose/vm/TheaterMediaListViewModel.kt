/*
 * Exposes a single paged list of media info for the theater type given in the navigation
 * arguments.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository
import com.bradetro.febboxtv.model.IMDBInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class TheaterMediaListViewModel @Inject constructor(
    private val theaterHomeRepository: TheaterHomeRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Any?.toString turns an absent "type" into "null" rather than failing, and cachedIn keeps
     * loaded pages for the ViewModel's lifetime.
     */
    val pager: Flow<PagingData<IMDBInfo>> =
        theaterHomeRepository.getMediaPager(savedStateHandle.get<Any>("type").toString()).cachedIn(viewModelScope)


}
