/*
 * Copies a MusicPlayService's playback state into a StateFlow for the up-next view. Until
 * setService is called, uiState holds only the empty initial queue. After that, every playback
 * emission rebuilds the queue, the current id and the shuffle and repeat settings.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.service.MusicPlayService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NextMusicsViewModel @Inject constructor() : ViewModel() {
    /**
     * The empty playing id in the initial state matches no item.
     */
    private val _uiState = MutableStateFlow(NextMusicsUiState(emptyList(), ""))
    val uiState: StateFlow<NextMusicsUiState> = _uiState.asStateFlow()

    fun setService(service: MusicPlayService) {
        viewModelScope.launch {
            // The media list is re-read from the service on every playback emission, not only when
            // the queue changes. With no current track, the playing id becomes empty.
            service.uiPlaybackState.collect {
                _uiState.update { state ->
                    state.copy(
                        mediaItems = service.getMediaItems(),
                        playingId = it.currentTrack?.fid ?: "",
                        shuffleModeEnabled = it.shuffleModeEnabled,
                        repeatMode = it.repeatMode
                    )
                }
            }
        }
    }
}
