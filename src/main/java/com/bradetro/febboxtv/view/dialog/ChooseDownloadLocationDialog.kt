/*
 * Shows a list of storage locations from ChooseDownloadLocationViewModel, asks the user to confirm
 * one, saves it through SettingManager and then shuts the whole app down. Tapping a row stores its
 * path in chooseDownloadPath and raises showConfirmDialog. Confirming calls
 * saveDownloadPathAndQuit, which raises showLoadingDialog and starts quitApp. quitApp removes
 * every unfinished download and its files on an IO coroutine, waits five seconds, stops
 * MyDownloadService, finishes all activities and exits the process. The three remembered
 * MutableState values are created in renderDialogContent and passed down, so every helper reads
 * and writes the same flags.
 */
package com.bradetro.febboxtv.view.dialog

import android.content.Intent
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadService
import androidx.tv.material3.Text
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseComposeCenterDialog
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.CenterDialog
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.service.MyDownloadService
import com.bradetro.febboxtv.utils.ActivityUtils
import com.bradetro.febboxtv.utils.Constant
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.download.DownloadUtil
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.vm.ChooseDownloadLocationUiState
import com.bradetro.febboxtv.vm.ChooseDownloadLocationViewModel
import com.jeffmony.downloader.VideoDownloadManager
import com.xiaolei.OkhttpCacheInterceptor.Log.Log
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChooseDownloadLocationDialog : BaseComposeCenterDialog() {
    @Composable
    override fun OnContent() {
        FebBoxTheme {
            renderDialogContent()
        }
    }

    @Composable
    private fun renderDialogContent() {
        val viewModel: ChooseDownloadLocationViewModel = hiltViewModel()
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Starts empty and is filled only by a row tap, so the confirm buttons always act on the
        // last row the user picked.
        val chooseDownloadPath = remember { mutableStateOf("") }
        val showConfirmDialog = remember { mutableStateOf(false) }
        val showLoadingDialog = remember { mutableStateOf(false) }
        // The confirm dialog exists only while the flag is true; both dismissing it and its cancel
        // button just reset the flag, leaving the chosen path in place.
        if (showConfirmDialog.value) {
            CenterDialog(onDismissRequest = {
                dismissConfirmDialog(showConfirmDialog)
            }) {
                renderDownloadLocationContent(chooseDownloadPath, showConfirmDialog, showLoadingDialog)
            }
        }

        LoadingDialogContainer(
            showDialog = showLoadingDialog.value,
            onDismissRequest = {
                hideLoadingDialog(showLoadingDialog)
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.dialog_background),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 30.dp)
            ) {
                LazyColumn(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The list builder is a plain function, not an extension, so the receiver
                    // LazyListScope is handed over explicitly; its item lambdas are still
                    // composable.
                    renderDownloadPathList(uiState, chooseDownloadPath, showConfirmDialog, this)
                }
            }
        }
    }

    private fun dismissConfirmDialog(showDialog: MutableState<Boolean>) {
        showDialog.value = false
    }

    private fun hideLoadingDialog(showDialog: MutableState<Boolean>) {
        showDialog.value = false
    }

    @Composable
    private fun renderDownloadLocationContent(
        chooseDownloadPath: MutableState<String>,
        showConfirmDialog: MutableState<Boolean>,
        showLoadingDialog: MutableState<Boolean>
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(all = 30.dp)) {
            Text(
                text = stringResource(id = R.string.choose_download_path_label),
                fontSize = 14.sp,
                color = colorResource(
                    id = R.color.primary_text
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                CardContainer(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = {
                        cancelConfirmDialog(showConfirmDialog)
                    }) {
                    Text(text = stringResource(id = R.string.movie_source_cancel))
                }
                Spacer(modifier = Modifier.width(20.dp))
                CardContainer(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = {
                        saveDownloadPathAndQuit(chooseDownloadPath, showLoadingDialog)
                    }) {
                    Text(text = stringResource(id = R.string.movie_source_confirm))
                }
            }
        }
    }

    private fun renderDownloadPathList(
        uiState: State<ChooseDownloadLocationUiState>,
        chooseDownloadPath: MutableState<String>,
        showConfirmDialog: MutableState<Boolean>,
        scope: LazyListScope
    ) {
        scope.item {
            Text(
                text = stringResource(id = R.string.choose_path),
                fontSize = 14.sp,
                color = colorResource(
                    id = R.color.primary_text
                ),
                modifier = Modifier.padding(all = 8.dp)
            )
        }

        // The list is read from uiState while the LazyColumn content is built, so a new list from
        // the view model rebuilds the items.
        val finalList = uiState.value.list
        scope.items(
            count = finalList.size,
            key = null,
            contentType = { null }) {
            val path = finalList[it]
            CardContainer(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    chooseDownloadPath.value = path.path
                    showConfirmDialog.value = true
                }) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        Text(text = path.name, fontSize = 14.sp, color = FebBoxTheme.colors.primaryText)
                        Spacer(modifier = Modifier.height(6.dp))
                        // Both byte counts come from the view model's path entry and are formatted
                        // before being inserted into the space-left string resource.
                        val availableSpace = FileUtils.byte2FitMemorySize(path.availableSpace)
                        val totalSize = FileUtils.byte2FitMemorySize(path.totalSpace)
                        val spaceText =
                            stringResource(
                                id = R.string.choose_path_space_left_tip,
                                availableSpace,
                                totalSize
                            )
                        Text(text = spaceText)
                    }
                    // The check mark follows the view model's selectedPath, not
                    // chooseDownloadPath, so tapping a row does not move it.
                    if (path.path == uiState.value.selectedPath) {
                        Spacer(modifier = Modifier.width(12.dp))
                        ImmutableImage(
                            id = R.drawable.check,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }

        scope.item {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    private fun saveDownloadPathAndQuit(
        chooseDownloadPath: MutableState<String>,
        showLoadingDialog: MutableState<Boolean>
    ) {
        // A path under "/storage/emulated/0" is stored as an empty string, while any other path,
        // for example a removable volume, is stored exactly as chosen.
        if (chooseDownloadPath.value.startsWith("/storage/emulated/0")) {
            SettingManager.saveDownloadPath("")
        } else {
            SettingManager.saveDownloadPath(chooseDownloadPath.value)
        }
        // The loading flag is raised before quitApp starts, and quitApp only exits after its
        // cleanup and delay, so the loading dialog stays up throughout the shutdown.
        showLoadingDialog.value = true
        quitApp()
    }

    /**
     * Has the same effect as dismissConfirmDialog; this one is wired to the cancel button rather
     * than to an outside dismiss.
     */
    private fun cancelConfirmDialog(showConfirmDialog: MutableState<Boolean>) {
        showConfirmDialog.value = false
    }

    @OptIn(UnstableApi::class)
    private fun quitApp() {
        // Runs in the dialog's lifecycleScope, so if that lifecycle is destroyed first, the
        // coroutine is cancelled and the exit steps below never run.
        lifecycleScope.launch(Dispatchers.IO) {
            // 先暂停或取消没有下载完成的下载
            try {
                val db = appDb
                val hlsDownloadDao = db.hlsDownloadDao
                val allDownloads = DownloadFileHelper.getInstance().getHlsDownloadFiles()
                // Every record whose status is anything other than 1 is treated here as
                // unfinished; all others are left untouched.
                val allNotFinishDownloads = allDownloads.filter { it.status != 1 }
                allNotFinishDownloads.forEach { download ->
                    DownloadService.sendRemoveDownload(
                        MyApplication.getContext(),
                        MyDownloadService::class.java,
                        download.fid ?: "",
                        false
                    )
                    DownloadUtil.pauseDownload(download.fid ?: "")
                }
                Log.d("quitApp", "quitApp: ${allNotFinishDownloads.size}")
                // The download records are deleted first; their HLS rows are looked up afterwards
                // by the same id through a separate DAO.
                DownloadFileHelper.getInstance().delete(allNotFinishDownloads)
                // mapNotNull drops downloads that have no HLS row, so only those with one reach
                // the file cleanup.
                val allRelatedHlsDownloads = allNotFinishDownloads.mapNotNull {
                    hlsDownloadDao.findByDownloadId(it.id)
                }
                allRelatedHlsDownloads.forEach {
                    // The video, audio and EAC audio URLs are passed together, so all three tasks
                    // for one item are deleted in a single call.
                    VideoDownloadManager.getInstance().deleteVideoTasks(
                        listOf(
                            it.videoUrl,
                            it.audioUrl,
                            it.audioEacUrl
                        ), true
                    )

                    // File.delete returns false instead of throwing when a file is missing, so
                    // absent playlists do not stop the loop.
                    File(it.m3u8LocalPath).delete()
                    File(it.playbackM3u8LocalPath).delete()

                    // The subtitle folder and record are handled only when a record is still found
                    // for this id.
                    val download = DownloadFileHelper.getInstance().findDownloadById(it.id)
                    if (download != null) {
                        // The folder path is DIR_SUBTITLE, then the user's oriUid, then the
                        // download's fid, joined with the platform separator.
                        val subtitleFolderName =
                            Constant.DIR_SUBTITLE + File.separator + UserDataHelper.getInstance().oriUid + File.separator + download.fid
                        FileUtils.deleteFilesInDir(File(subtitleFolderName))
                        DownloadFileHelper.getInstance().delete(download)
                    }
                }
            } catch (ex: Exception) {
            }

            // Any exception thrown during cleanup is swallowed above, so the five-second pause and
            // the shutdown run whether or not cleanup succeeded.
            delay(5000)

            // The safe call skips stopping the service when the dialog is no longer attached to an
            // activity.
            activity?.stopService(Intent(context, MyDownloadService::class.java))
            ActivityUtils.finishAllActivities()
            // Ends the process with status 0, so nothing after this line runs and the coroutine
            // never returns.
            exitProcess(0)
        }
    }
}
