/*
 * Exposes music playlists as a paged flow from a Pager over MusicListPagingSources with the shared
 * default config. cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them
 * instead of loading again.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.page.MusicListPagingSources
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.music.MusicList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Music-specific ListViewModel with a Pager-backed paging flow.
 * Page size 15.
 */
@HiltViewModel
class MusicListViewModel @Inject constructor() : ViewModel() {

    /**
     * The factory builds a fresh paging source whenever the Pager needs one, such as after
     * invalidation.
     */
    val pager: Flow<PagingData<MusicList>> = Pager(
        config = getDefaultPagingConfig(15),
        pagingSourceFactory = { MusicListPagingSources() }
    ).flow.cachedIn(viewModelScope)
}
