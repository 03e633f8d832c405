/*
 * Copies each service playback state into the UI state, loading audio info only when the current
 * track's fid changes.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.service.MusicPlayService
import kotlinx.coroutines.flow.update

internal suspend fun MusicPlayScreenViewModel.collectPlaybackState(service: MusicPlayService) {
    service.uiPlaybackState.collect { playbackState ->
        val prevTrackId = _uiState.value.uiPlaybackState?.currentTrack?.fid
        val newTrackId = playbackState.currentTrack?.fid
        // Compared before the update below overwrites it; a null new track skips loading.
        if (prevTrackId != newTrackId) {
            playbackState.currentTrack?.let { loadAudioInfo(it) }
        }
        _uiState.update { it.copy(uiPlaybackState = playbackState) }
    }
}
