/*
 * State for a movie list detail screen: collection flags, header text, item count, sort settings
 * and an optional paging flow of entries.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.paging.PagingData
import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.coroutines.flow.Flow

data class MovieListDetailUiState(
    val collect: Boolean,
    val showCollect: Boolean,
    val cover: String,
    val name: String,
    val desc: String,
    val totalCount: Int,
    val reverse: Boolean,
    val sortBy: String,
    val list: Flow<PagingData<IMDBInfo>>?,
)
