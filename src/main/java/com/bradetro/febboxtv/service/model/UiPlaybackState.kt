/*
 * Holds a snapshot of playback for display: current track, playing or not, position, queue
 * neighbours, shuffle, repeat, loading and error.
 */
package com.bradetro.febboxtv.service.model

import com.bradetro.febboxtv.model.FileItem

/**
 * Every field has a default, so a bare UiPlaybackState() means no track, not playing, zero
 * position and duration, and no error.
 */
data class UiPlaybackState(
    val currentTrack: FileItem? = null,
    val isPlaying: Boolean = false,
    val playbackStateConstant: Int = 1,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val hasPreviousItem: Boolean = false,
    val hasNextItem: Boolean = false,
    val shuffleModeEnabled: Boolean = false,
    val repeatMode: Int = 0,
    val loading: Boolean = false,
    val errorMessage: String? = null
)
