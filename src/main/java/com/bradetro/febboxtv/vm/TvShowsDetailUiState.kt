/*
 * Lists every state the TV-show detail screen can be put in, from loading and errors to episode
 * lists, play-file choices and playback requests. Being sealed, any `when` over it can be
 * exhaustive.
 */
package com.bradetro.febboxtv.vm

import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.VideoInfo

sealed class TvShowsDetailUiState : IUiState {
    data object Loading : TvShowsDetailUiState()
    data class Error(val msg: String) : TvShowsDetailUiState()
    data class Success(val videoInfo: VideoInfo) : TvShowsDetailUiState()
    /**
     * No range check ties season to total; callers must keep them consistent.
     */
    data class Season(val season: Int, val total: Int) : TvShowsDetailUiState()
    data object ShowEpisodeLoading : TvShowsDetailUiState()
    data object HideLoadingDialog : TvShowsDetailUiState()
    data object ShowLoadingDialog : TvShowsDetailUiState()
    /**
     * shareFid and fromUid may be null, while the file item and season are always required.
     */
    data class ToPlay(
        val fileItem: FileItem,
        val season: Int,
        val shareFid: String?,
        val fromUid: String?
    ) : TvShowsDetailUiState()

    data class ShowEpisodes(val episodes: List<BindEpisode>) : TvShowsDetailUiState()
    /**
     * Carries a separate list from ShowEpisodes, so the two types let consumers tell additional
     * episodes apart from a fresh list.
     */
    data class ShowMoreEpisodes(val episodes: List<BindEpisode>) : TvShowsDetailUiState()
    data class ShowPlayFiles(val model: ShowFilesModel, val season: Int) : TvShowsDetailUiState()
}
