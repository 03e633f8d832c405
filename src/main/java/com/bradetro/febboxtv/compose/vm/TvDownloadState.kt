/*
 * Immutable UI snapshot for the TV download screen: the selected season, the season count and the
 * episode pager.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.Immutable
import androidx.paging.PagingData

import com.bradetro.febboxtv.model.BindEpisode

import kotlinx.coroutines.flow.Flow

@Immutable
data class TvDownloadState(
    val currentSeason: Int,
    val totalSeason: Int,
    val pager: Flow<PagingData<BindEpisode>>
)
