/*
 * Exposes a paged stream of music albums for a list screen, built on the default paging config
 * with 15 passed in. cachedIn keeps loaded pages in viewModelScope, so re-collection reuses them.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.page.MusicAlbumPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class MusicAlbumsViewModel @Inject constructor() : ViewModel() {

    /**
     * The factory must return a new source each time, since Paging discards an invalidated one.
     */
    val pager: Flow<PagingData<MusicAlbum>> = Pager(
        config = getDefaultPagingConfig(15),
        pagingSourceFactory = { MusicAlbumPagingSource() }
    ).flow.cachedIn(viewModelScope)
}
