/*
 * Loads the lyric file for a track, turning any Exception from getLyric into a null result.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.compose.model.music.AudioDetail
import com.bradetro.febboxtv.model.FileItem
import java.io.File

internal suspend fun MusicPlayScreenViewModel.lyricOrNull(
    item: FileItem,
    detail: AudioDetail,
): File? = try {
    getLyric(item, detail)
} catch (e: Exception) {
    null
}
