package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.service.model.UiPlaybackState

import java.io.File

/**
 * 播放界面的UI状态
 * 包含UI相关的数据
 */
data class MusicPlayUiState(
    val uiPlaybackState: UiPlaybackState? = null,
    val favorite: Boolean = false,
    val artistAvatar: String = "",
    val artistName: String = "",
    val lyricFile: File? = null
)
