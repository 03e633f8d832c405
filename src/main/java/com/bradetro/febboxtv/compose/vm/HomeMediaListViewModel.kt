/*
 * Exposes the paged media list of one home directory, whose fid comes from the navigation
 * arguments.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource
import com.bradetro.febboxtv.model.IMDBInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class HomeMediaListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    homeDirectoryFilesDataSource: HomeDirectoryFilesDataSource
) : ViewModel() {
    /**
     * A missing fid is passed as an empty string rather than null; cachedIn shares loaded pages
     * across collectors within viewModelScope.
     */
    val pager: Flow<PagingData<IMDBInfo>> = homeDirectoryFilesDataSource.loadHomeMediasPager(
        savedStateHandle.get<String>("fid").orEmpty()
    ).cachedIn(viewModelScope)
}
