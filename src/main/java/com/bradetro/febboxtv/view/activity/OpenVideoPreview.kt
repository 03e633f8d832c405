/*
 * Gathers the video files from the fragment's adapter and publishes them on the main thread. It
 * then opens the image preview screen for the chosen item.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openVideoPreview(fragment: SharedFileActivity.SharedListFragment, it: FileItem) {
    val data = mutableListOf<FileItem>()
    fragment.mAdapter.data.forEach {
        if (CommonUtils.isVideoFile((it as FileItem).file_name)) {
            data.add(it)
        }
    }

    withContext(Dispatchers.Main) {
        VideoFileItemsPreviewLiveData.get().value = data
        // requireContext throws if the fragment is no longer attached, unlike the null check that
        // the audio path uses.
        ImagePreviewActivity.start(
            fragment.requireContext(),
            it,
            it.fid,
            it.fid_org,
            it.from_uid
        )
    }
}
