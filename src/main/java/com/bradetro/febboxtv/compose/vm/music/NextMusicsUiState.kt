/*
 * Play queue snapshot for the up-next view: items, current track id, shuffle flag and repeat mode.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

data class NextMusicsUiState(
    val mediaItems: List<MediaItem>,
    val playingId: String,
    val shuffleModeEnabled: Boolean = false,
    val repeatMode: Int = Player.REPEAT_MODE_OFF,
)
