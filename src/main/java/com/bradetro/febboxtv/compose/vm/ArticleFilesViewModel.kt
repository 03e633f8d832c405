/*
 * Builds the article-files screen state once, from navigation arguments held in the
 * SavedStateHandle, and exposes it as a read-only StateFlow. Nothing in it updates the state after
 * construction.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradetro.febboxtv.utils.TimeUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class ArticleFilesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each missing argument falls back to a default: empty strings, an empty list, or 0 for time.
     */
    private val _uiState = MutableStateFlow(ArticleFilesUiState(
        avatar = savedStateHandle["avatar"] ?: "",
        channelName = savedStateHandle["channelName"] ?: "",
        time = TimeUtils.formatTime4((savedStateHandle["time"] ?: 0L) * 1000),
        list = savedStateHandle["shareLinks"]  ?: arrayListOf()
    ))
    val uiState: StateFlow<ArticleFilesUiState> = _uiState.asStateFlow()


}
