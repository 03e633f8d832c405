/*
 * Gathers the music files currently in the fragment's adapter and publishes them as the audio
 * preview list on the main thread. It then opens the audio preview on the chosen item, but only if
 * the fragment still has a context.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.livedata.AudioFileItemsPreviewLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.detail.AudioPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openAudioPreview(fragment: SharedFileActivity.SharedListFragment, it: FileItem) {
    val musicList = ArrayList<FileItem>()
    // Inside this loop, it is each adapter row and not the chosen item; the cast throws if a row
    // is not a FileItem.
    fragment.mAdapter.data.forEach {
        if (CommonUtils.isMusicFile((it as FileItem).file_name)) {
            musicList.add(it)
        }
    }
    withContext(Dispatchers.Main) {
        AudioFileItemsPreviewLiveData.get().value = musicList
        fragment.context?.let { context ->
            AudioPreviewActivity.start(
                context,
                it,
                CommonUtils.getUsefulId(it.fid_org, it.fid_org),
                CommonUtils.getUsefulId(it.from_uid, it.from_uid)
            )
        }
    }
}
