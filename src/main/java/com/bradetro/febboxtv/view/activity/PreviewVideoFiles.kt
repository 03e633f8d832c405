/*
 * Collects the adapter's video files by name and publishes them through
 * VideoFileItemsPreviewLiveData, then opens ImagePreviewActivity for the tapped item.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SharedFileActivity.ReceiveSharedListFragment.previewVideoFiles(item: FileItem) {
    val itemList = arrayListOf<FileItem>()
    mAdapter.data.forEach {
        if (CommonUtils.isVideoFile(it.file_name)) itemList.add(it)
    }
    // Main thread is needed to assign the LiveData value, which is set before the screen starts.
    withContext(Dispatchers.Main) {
        VideoFileItemsPreviewLiveData.get().value = itemList
        ImagePreviewActivity.start(requireContext(), item, item.fid, item.fid_org, item.from_uid)
    }
}
