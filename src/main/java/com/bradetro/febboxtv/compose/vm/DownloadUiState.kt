/*
 * Immutable pair of download lists, split into in-progress and finished files.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.DownloadFile

@Immutable
data class DownloadUiState(val downloadingFiles: List<DownloadFile>, val completeFiles: List<DownloadFile>)
