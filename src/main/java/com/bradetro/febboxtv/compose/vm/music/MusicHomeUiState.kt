package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem

/**
 * Music home UI state.
 */
data class MusicHomeUiState(
    val loading: Boolean,
    val data: List<BaseMusicHomeItem>,
)
