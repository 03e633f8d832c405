/*
 * Shares one lazily created list of FileItem entries for video preview among all callers of get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.model.FileItem

/**
 * LiveDataBus
 */
class VideoFileItemsPreviewLiveData : MutableLiveData<List<FileItem>>() {

    companion object {
        private lateinit var sInstance: VideoFileItemsPreviewLiveData

        @MainThread
        fun get(): VideoFileItemsPreviewLiveData {
            // Because this is MutableLiveData, it keeps the last list that was set and delivers it
            // to observers added later.
            sInstance =
                if (::sInstance.isInitialized) sInstance else VideoFileItemsPreviewLiveData()
            return sInstance
        }
    }
}
