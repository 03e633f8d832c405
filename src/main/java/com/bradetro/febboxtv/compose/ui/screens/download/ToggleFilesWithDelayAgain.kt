/*
 * Toggles each file in list order and waits before each one, the first included.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.service.DownloadFileService
import kotlinx.coroutines.delay

/**
 * 逐个切换文件的下载状态
 * 每次切换前延迟 300 毫秒
 */
suspend fun toggleFilesWithDelayAgain(
    files: List<DownloadFile>,
    context: Context
) {
    files.forEach {
        // The wait comes before every toggle, so three files take at least 900 ms. Cancelling the
        // coroutine stops the remaining toggles.
        delay(300)
        DownloadFileService.toggleDownload(context, it)
    }
}
