/*
 * Shows a TV dialog that lists the download qualities held by ChooseQualityViewModel and starts a
 * download for the one the user picks. ChooseQuality collects the view model's downloadUrlList and
 * shows the list inside a loading dialog driven by viewModel.loading. While viewModel.refreshing
 * is true it shows a spinner; otherwise it shows one QualityItem card per entry. Clicking a card
 * either explains why no URL is available or builds a DownloadFileParam from the entry and the
 * view model's file and IMDb fields, passes it to DownloadFileService and calls onDismiss.
 * QualityItem only formats and displays one entry's fields, keeping nothing but remembered labels.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodySecondText
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.getActivity
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.dialog.NoHighDataDialog
import com.bradetro.febboxtv.vm.ChooseQualityViewModel
import com.player.badges.binding.VideoQualityBadgesRow

/**
 * The view model comes from hiltViewModel, so the list, the loading and refreshing flags, and the
 * file and IMDb fields are all read from that one instance; onDismiss is called only after a
 * download has been started, never on the error paths.
 */
@Suppress("KotlinConstantConditions")
@Composable
fun ChooseQuality(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 获取ViewModel
    val viewModel: ChooseQualityViewModel = hiltViewModel()
    
    // 收集状态
    val downloadUrlList by viewModel.downloadUrlList.collectAsStateWithLifecycle()
    
    // This context is used twice: to find the hosting activity that shows NoHighDataDialog, and as
    // the Context handed to DownloadFileService.startDownload.
    val context = LocalContext.current

    // 使用Surface作为主容器，提供TV主题的背景和前景色
    Surface(
        modifier = modifier.fillMaxWidth()
    ) {
        // 加载对话框
        LoadingDialogContainer(
            showDialog = viewModel.loading,
            onDismissRequest = { viewModel.loading = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The title is centred on its own while the surrounding Column aligns its children
                // to the start.
                Text(
                    text = stringResource(id = R.string.select_quality),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = FebBoxTheme.colors.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                
                Spacer(modifier = Modifier.height(10.dp))
                
                // 刷新中的加载指示器
                if (viewModel.refreshing) {
                    // While refreshing, the LazyColumn is not composed at all, so cards and their
                    // click handlers exist only once refreshing becomes false again.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                } else {
                    // 使用 LazyColumn 显示清晰度列表
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(30.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each entry of downloadUrlList gets one card; with an empty list the
                        // dialog shows only the title, with nothing to select.
                        items(downloadUrlList) { downloadUrlEntity ->
                            val getVideoUrl1080pEntity = downloadUrlEntity
                            // A null quality or bitrate becomes an empty string, so QualityItem's
                            // label mapping falls through to its else branch and shows "", and the
                            // badge row receives a null bitrate through ifBlank.
                            val quality = getVideoUrl1080pEntity.quality ?: ""
                            val bitrate = getVideoUrl1080pEntity.bitrate ?: ""
                            val fileSize = getVideoUrl1080pEntity.file_size
                            // These flags are Int fields where only the value 1 counts as true; 0,
                            // 2 or any other number is read as false.
                            val isHdr = getVideoUrl1080pEntity.is_hdr == 1
                            val is265 = getVideoUrl1080pEntity.is_265 == 1
                            val isRecommend = false
                            val frameFps = getVideoUrl1080pEntity.frameFps


                            // The click lambda is remembered against the context, the entry, the
                            // view model and onDismiss, so recomposing with the same entry reuses
                            // one lambda instead of creating a new one each time.
                            val onItemClick: () -> Unit = remember(context, downloadUrlEntity, viewModel, onDismiss) {
                                {
                                    val activity = context.getActivity()
                                    // If the context does not resolve to an activity, the click
                                    // does nothing: no dialog, no toast, no download and no
                                    // dismiss.
                                    activity?.let {
                                        // An empty download_url marks a quality that cannot be
                                        // downloaded, and the entry's reason string then decides
                                        // which feedback the user sees.
                                        if (downloadUrlEntity.download_url.isEmpty()) {
                                            // Only the exact, case-sensitive string "Traffic
                                            // exceeds" opens NoHighDataDialog; any other reason,
                                            // including null, falls through to the generic toast.
                                            if (downloadUrlEntity.reason == "Traffic exceeds") {
                                                NoHighDataDialog().show(
                                                    it.supportFragmentManager,
                                                    "NoHighDataDialog"
                                                )
                                            } else {
                                                ToastUtils.showShort("Url is empty")
                                            }
                                        } else {
                                            // A null imdbId or parentImdbId is replaced by an
                                            // empty string, so the parameter object always
                                            // receives non-null ids.
                                            val downloadFileParam = DownloadFileParam(
                                                downloadUrl = downloadUrlEntity,
                                                fileItem = viewModel.fileItem,
                                                imdbId = viewModel.imdbId ?: "",
                                                parentImdbId = viewModel.parentImdbId ?: ""
                                            )
                                            // 启动下载服务
                                            DownloadFileService.startDownload(
                                                context,
                                                downloadFileParam
                                            )
                                            
                                            // 关闭弹窗
                                            onDismiss()
                                        }
                                    }
                                }
                            }

                            QualityItem(
                                quality = quality,
                                bitrate = bitrate,
                                fileSize = fileSize,
                                isHdr = isHdr,
                                is265 = is265,
                                isRecommend = isRecommend,
                                frameFps = frameFps,
                                onClick = onItemClick
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun QualityItem(
    quality: String,
    bitrate: String,
    fileSize: Long,
    isHdr: Boolean,
    is265: Boolean,
    isRecommend: Boolean,
    frameFps: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 根据文件大小格式化文本
    val sizeText = remember(fileSize) {
        // A size of 0 gives an empty label, which later hides the size text completely; any other
        // value, for example 1048576 bytes, is turned into a readable size by
        // FileUtils.byte2FitMemorySize.
        if (fileSize == 0L) "" else FileUtils.byte2FitMemorySize(fileSize)
    }

    val qualityText = remember(quality) {
        // Matching lowercases the input first, so "1080P" still maps to "Full HD". Both "4k" and
        // "8k" share the "Ultra HD" label, and unknown values such as "auto" are shown unchanged.
        when (quality.lowercase()) {
            "4k" -> "Ultra HD"
            "8k" -> "Ultra HD"
            "org" -> "ORG"
            "360p" -> "SD"
            "720p" -> "HD"
            "1080p" -> "Full HD"
            else -> quality
        }
    }

    // 使用CardContainer组件提供统一的卡片样式
    CardContainer(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        // The 16 dp padding sits inside the card, so it adds space between the card's edge and its
        // text rather than between cards; the gap between cards comes from the list's spacedBy.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 清晰度信息区域
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the mapped label appears here, while the badge row below still receives the
                // raw quality string.
                BodySecondText(qualityText)

                if (isRecommend) {
                    Spacer(modifier = Modifier.width(10.dp))
                    ImmutableImage(
                        modifier = Modifier.size(width = 20.dp, height = 12.dp),
                        id = R.drawable.ic_downloaded
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The raw quality string is passed, not the mapped label. Codec and HDR are sent
                // as 1/0 flags, and a blank bitrate becomes null.
                VideoQualityBadgesRow(
                    quality = quality,
                    codecMode = if (is265) 1 else 0,
                    fps = frameFps,
                    videoFormatMode = if (isHdr) 1 else 0,
                    bitrate = bitrate.ifBlank { null },
                    showCodec = quality.lowercase() != "auto",
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                )
                
                // 添加权重以分隔左右两部分
                Spacer(modifier = Modifier.weight(1f))
                // 文件大小
                if (sizeText.isNotEmpty()) {
                    // The weighted Spacer before this takes up all leftover width, which pushes
                    // the size text to the right edge of the row; when the size is 0, the row
                    // holds only the badges.
                    BodyText(sizeText)
                }
            }
        }
    }
}
