/*
 * Turns a music service's playback state into state for a now-playing bar. After setService is
 * called, it collects the service's state in the view model scope. While a track plays, the bar is
 * shown with that track's details. Otherwise the bar is hidden, but the last details are kept.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.service.MusicPlayService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MusicNowViewModel @Inject constructor() : ViewModel() {
    /**
     * Starts hidden with empty text, so nothing shows until a playing track arrives.
     */
    private val _uiState: MutableStateFlow<MusicNowUiState> = MutableStateFlow(MusicNowUiState(show = false, isPlaying = false, title = "", thumb = ""))
    val uiState: StateFlow<MusicNowUiState> = _uiState.asStateFlow()

    /**
     * Each call starts another collector, and earlier ones keep running until the view model is
     * cleared.
     */
    fun setService(service: MusicPlayService) {
        viewModelScope.launch {
            service.uiPlaybackState.collect {
                val track = it.currentTrack
                // A paused state with a track still loaded also hides the bar.
                if (track != null && it.isPlaying) {
                    // The compareAndSet loop writes the copy only if no other writer changed the
                    // value in between; otherwise it rereads the value and retries.
                    while (true) {
                        val value = _uiState.value
                        // A null or blank title falls back to the track's file name.
                        val newValue = value.copy(show = true, isPlaying = it.isPlaying, title = track.title.takeIf { title -> !title.isNullOrBlank() } ?: track.file_name, thumb = track.thumb)
                        if (_uiState.compareAndSet(value, newValue)) {
                            break
                        }
                    }
                } else {
                    while (true) {
                        val value = _uiState.value
                        // Only show changes, so title, thumb and isPlaying keep their last values.
                        val newValue = value.copy(show = false)
                        if (_uiState.compareAndSet(value, newValue)) {
                            break
                        }
                    }
                }
            }
        }
    }
}
