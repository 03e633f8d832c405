/*
 * Exposes a paged list of recommended media for the theater screen. The list type comes from the
 * navigation argument "type", and loaded pages are cached for as long as this ViewModel lives.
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
class TheaterRecommendMediaListViewModel @Inject constructor(
    private val theaterHomeRepository: TheaterHomeRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "type" argument becomes the string "null" through Any?.toString(), not a null
     * value. cachedIn lets collectors that come back later reuse the loaded pages instead of
     * refetching.
     */
    val pager: Flow<PagingData<IMDBInfo>> = theaterHomeRepository.getRecommendMediaPager(
        savedStateHandle.get<Any>("type").toString()
    ).cachedIn(viewModelScope)
}
