package com.bradetro.febboxtv.view.detail

import androidx.compose.runtime.MutableState
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

// Keeps the state in sync with the download record of the currently shown file.
suspend fun ImagePreviewActivity.collectCurrentDownloadFile(downloadFile: MutableState<DownloadFile?>) {
    // flatMapLatest drops the previous file's lookup when the current file changes, so a late
    // record for an old file never overwrites the state. A null file queries with an empty fid.
    currFile.flatMapLatest {
        DownloadFileHelper.getInstance().getItemByFidFlow(it?.fid ?: "")
    }.collectLatest {
        downloadFile.value = it
    }
}
