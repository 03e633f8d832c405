/*
 * The screen is in exactly one of three states: Loading, Error with its message, or Success with
 * the loaded VideoInfo.
 */
package com.bradetro.febboxtv.vm

import com.bradetro.febboxtv.model.VideoInfo

/**
 * Screen states of the movie detail view, in the form of TvShowsDetailUiState.
 */
sealed class MovieDetailUiState : IUiState {
    data object Loading : MovieDetailUiState()
    data class Error(val msg: String) : MovieDetailUiState()
    data class Success(val videoInfo: VideoInfo) : MovieDetailUiState()
}
