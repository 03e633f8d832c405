/*
 * Collects the adapter's music files, then on the main thread publishes them through
 * AudioFileItemsPreviewLiveData and opens AudioPreviewActivity for the tapped item.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.livedata.AudioFileItemsPreviewLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.detail.AudioPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SharedFileActivity.ReceiveSharedListFragment.previewAudioFiles(item: FileItem) {
    val list = arrayListOf<FileItem>()
    mAdapter.data.forEach {
        if (CommonUtils.isMusicFile(it.file_name))list+=it
    }
    // LiveData value must be set on the main thread; it is set before the start call.
    withContext(Dispatchers.Main) {
        AudioFileItemsPreviewLiveData.get().value = list
        // If there is no context, the list is still published but no screen opens.
        context?.let {
            AudioPreviewActivity.start(it, item,
                CommonUtils.getUsefulId(item.fid_org,item.fid_org),
                CommonUtils.getUsefulId(item.from_uid, item.from_uid))
        }
    }
}
