/*
 * State for a now-playing bar: whether it shows, whether it plays, and what title and thumbnail to
 * display.
 */
package com.bradetro.febboxtv.compose.vm

data class MusicNowUiState(
    val show: Boolean,
    val isPlaying: Boolean,
    val title: String,
    val thumb: String,
)
