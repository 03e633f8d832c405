/*
 * Starts lyricOrNull concurrently in the receiver scope and returns its Deferred, which yields the
 * lyric file or null.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.compose.model.music.AudioDetail
import com.bradetro.febboxtv.model.FileItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.loadLyricAsync(
    viewModel: MusicPlayScreenViewModel,
    fileItem: FileItem,
    detail: AudioDetail,
): Deferred<File?> {
    return async { viewModel.lyricOrNull(fileItem, detail) }
}
