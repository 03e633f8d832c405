/*
 * Drives the TV episode download screen. It pages the episodes of one season and merges each
 * episode with its local download record from DownloadFileHelper. It also fetches file details on
 * demand. The selected season and its pager live together in one StateFlow, so changing season
 * swaps both in a single update. A separate Compose state flag tracks whether a file-info request
 * is running.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.map

import com.bradetro.febboxtv.compose.data.page.TvEpisodePagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TvDownloadViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fileCommonDataSource: FileCommonDataSource
) : ViewModel() {
    /**
     * True only while getFileInfo is waiting on the data source.
     */
    var loading by mutableStateOf(false)

    /**
     * Missing navigation arguments fall back to an empty id and title.
     */
    val imdbId: String = savedStateHandle["imdbId"] ?: ""
    val title: String = savedStateHandle["title"] ?: ""

    /**
     * The starting season is read from the "season" argument, both here and inside the paging
     * source factory, so the two agree. Both default to 1.
     */
    private val _uiState = MutableStateFlow(
        TvDownloadState(
            currentSeason = savedStateHandle["season"] ?: 1,
            totalSeason = savedStateHandle["totalSeason"] ?: 1,
            pager = Pager(
                config = getDefaultPagingConfig(15),
                pagingSourceFactory = {
                    TvEpisodePagingSource(imdbId, savedStateHandle.get<Int>("season") ?: 1)
                },
            )
                .flow
                .cachedIn(viewModelScope)
                .combine(
                    DownloadFileHelper.instance.getListByParentImdbIdFlow(imdbId)
                ) { data, list ->
                    // Attach the matching download record to each episode
                    data.map { episode ->
                        val file = list.firstOrNull { it.imdbId == episode.imdb_id }
                        // The first download record whose imdbId equals the episode's imdb_id is
                        // attached. For example, an episode "tt1" paired with a record "tt1" gets
                        // that downloadFile, and unmatched episodes pass through unchanged. Any
                        // new emission from the download list re-runs this mapping over the cached
                        // pages.
                        file?.let {
                            episode.copy(downloadFile = it)
                        } ?: episode
                    }
                }
                .cachedIn(viewModelScope)
        )
    )
    /**
     * Read-only view of the state. Only changeSeason replaces it.
     */
    val uiState: StateFlow<TvDownloadState> = _uiState.asStateFlow()

    /**
     * Builds a fresh pager and download merge for the given season and keeps totalSeason as it
     * was. Collectors must switch to the new pager flow held in the state.
     */
    fun changeSeason(season: Int) {
        _uiState.update {
            it.copy(
                currentSeason = season,
                pager = Pager(
                    config = getDefaultPagingConfig(15),
                    pagingSourceFactory = { TvEpisodePagingSource(imdbId, season) },
                )
                    .flow
                    .cachedIn(viewModelScope)
                    .combine(
                        DownloadFileHelper.instance.getListByParentImdbIdFlow(imdbId)
                    ) { data, list ->
                        data.map { episode ->
                            val file = list.firstOrNull { it.imdbId == episode.imdb_id }
                            file?.let {
                                episode.copy(downloadFile = it)
                            } ?: episode
                        }
                    }
                    .cachedIn(viewModelScope)
            )
        }
    }

    /**
     * Runs on viewModelScope. On success the callback gets the combined file and parent info. On
     * any exception a short toast shows the message instead.
     */
    fun getFileInfo(fid: String, success: (FileAndParentInfo) -> Unit) {
        viewModelScope.launch {
            try {
                // The flag is cleared before the callback runs. The callback sits inside the try,
                // so an exception it throws also ends in the failure toast.
                loading = true
                val result = fileCommonDataSource.getFileAndParentInfo(fid)
                loading = false
                success.invoke(result)
            } catch (e: Exception) {
                // The flag must also be reset here, or it would stay true after a failed load.
                loading = false
                ToastUtils.showShort("Load failed:" + e.message)
            }
        }
    }
}
