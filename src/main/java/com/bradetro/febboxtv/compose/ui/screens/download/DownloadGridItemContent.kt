/*
 * Renders one cell of the download grid by index by passing a DownloadFile's fields to
 * DownloadFileItem and attaching its click handler. Null text fields become empty strings, and
 * sizes go through FileUtils.byte2FitMemorySize. topState is read when the click fires, not when
 * the cell is composed, so the same cell selects in edit mode and plays otherwise without being
 * rebuilt. Every playback path calls VideoPlayActivity.start with the same arguments except the
 * two parent share ids.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bradetro.febboxtv.compose.util.toFileItem
import com.bradetro.febboxtv.compose.vm.DownloadTopState
import com.bradetro.febboxtv.compose.vm.DownloadViewModel
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.tool.NetworkUtils
import com.bradetro.febboxtv.view.activity.VideoPlayActivity

class DownloadGridItemContent(
    private val items: List<DownloadFile>,
    private val topState: State<DownloadTopState>,
    private val viewModel: DownloadViewModel,
    private val context: Context
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index is read from the list given to the constructor, so it must match the list the
        // grid was built with.
        val item = items[index]
        // The runtime is multiplied by 1000 before formatting. For example, a runtime of 90 is
        // passed to stringForTime as 90000.
        DownloadFileItem(
            topState.value.edit,
            item.isSelect,
            item.thumb ?: "",
            item.quality ?: "",
            TimeUtils.stringForTime(item.runtime * 1000),
            0,
            0,
            item.fileName ?: "",
            FileUtils.byte2FitMemorySize(item.size),
            FileUtils.byte2FitMemorySize(item.downloadSize),
            item.speed ?: "",
            item.downloadSize,
            item.size,
            item.status,
            item.errorMsg ?: "",
            // 编辑状态下切换选中；联网时先获取文件信息再播放，离线时直接播放
            {
                // This uses topState.value at click time, so a toggle of edit mode after
                // composition still takes effect.
                if (topState.value.edit) {
                    viewModel.toggleSelect(item)
                } else {
                    // This branch runs only when NetworkUtils.isConnected() returns true.
                    // Otherwise playback starts without calling getFileInfo.
                    if (NetworkUtils.isConnected()) {
                        // A null fid is sent to getFileInfo as an empty string. The first callback
                        // takes the parent share's ids from the returned info, and these may still
                        // be null if parentShareFileInfo is null.
                        viewModel.getFileInfo(item.fid ?: "", {
                            VideoPlayActivity.start(
                                context,
                                item.toFileItem(),
                                it.parentShareFileInfo?.getUsefulFid(),
                                it.parentShareFileInfo?.getUsefulUid(),
                                false,
                                true,
                                true,
                                item.imdbId,
                                0
                            )
                        }, {
                            // The second callback of getFileInfo starts the same playback but
                            // passes empty strings for the parent share ids.
                            VideoPlayActivity.start(
                                context,
                                item.toFileItem(),
                                "",
                                "",
                                false,
                                true,
                                true,
                                item.imdbId,
                                0
                            )
                        })
                    } else
                        VideoPlayActivity.start(
                            context,
                            item.toFileItem(),
                            "",
                            "",
                            false,
                            true,
                            true,
                            item.imdbId,
                            0
                        )
                }
            },
        )
    }
}
