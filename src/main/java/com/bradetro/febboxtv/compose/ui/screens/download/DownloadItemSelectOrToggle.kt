/*
 * Holds one item and the shared top state. Because topState is read each time invoke runs, a
 * handler made before edit mode changed still follows the current mode.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import androidx.compose.runtime.State
import com.bradetro.febboxtv.compose.vm.DownloadTopState
import com.bradetro.febboxtv.compose.vm.DownloadViewModel
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.service.DownloadFileService

/**
 * 列表项的点击处理逻辑
 * 当前是编辑状态时切换当前项目的选中状态
 * 否则切换下载状态
 */
class DownloadItemSelectOrToggle(
    private val viewModel: DownloadViewModel,
    private val item: DownloadFile,
    private val context: Context,
    private val topState: State<DownloadTopState>
) : () -> Unit {

    override fun invoke() {
        // In edit mode the download is never touched. Only the item's selection changes through
        // the view model.
        if (topState.value.edit) {
            viewModel.toggleSelect(item)
        } else
            DownloadFileService.toggleDownload(context, item)
    }
}
