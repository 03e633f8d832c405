/*
 * Renders one download grid cell. It reads the item at the given index and the edit flag from the
 * top state, formats the item's runtime, sizes and progress, and passes them to DownloadFileItem
 * with a click handler built by downloadFileClick.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.bradetro.febboxtv.compose.vm.DownloadViewModel
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils

class DownloadGridItemContent(
    private val items: List<DownloadFile>,
    private val topState: State<DownloadTopState>,
    private val viewModel: DownloadViewModel,
    private val context: Context
) : @Composable LazyGridItemScope.(
    Int
) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must fall within items, or the lookup throws.
        val downloadFile = items[index]
        // Reading topState.value during composition makes the cell recompose when edit mode
        // changes.
        val edit = topState.value.edit
        DownloadFileItem(
            edit = edit,
            select = downloadFile.isSelect,
            thumb = downloadFile.thumb ?: "",
            quality = downloadFile.quality ?: "",
            runtime = TimeUtils.stringForTime(downloadFile.runtime * 1000),
            season = 0,
            episode = 0,
            fileName = downloadFile.fileName ?: "",
            fileSize = FileUtils.byte2FitMemorySize(downloadFile.size),
            downloadFileSize = FileUtils.byte2FitMemorySize(
                downloadFile.downloadSize
            ),
            speed = downloadFile.speed ?: "",
            // Without a known total size, progress is shown as percent out of 100
            percent = if (downloadFile.size == 0L) {
                // Example: size 0 and percent 0.42 gives 42 out of 100, while size 0 and percent 0
                // passes downloadSize against a total of 0.
                if (downloadFile.percent == 0f) {
                    downloadFile.downloadSize
                } else {
                    (downloadFile.percent * 100).toLong()
                }
            } else downloadFile.downloadSize,
            total = if (downloadFile.size == 0L) {
                if (downloadFile.percent == 0f) {
                    downloadFile.size
                } else {
                    100
                }
            } else downloadFile.size,
            status = downloadFile.status,
            error = downloadFile.errorMsg ?: "",
            onClick = remember(topState, viewModel, downloadFile, context) {
                downloadFileClick(
                    viewModel, downloadFile,
                    context, topState
                )
            }
        )
    }
}
