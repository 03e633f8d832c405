/*
 * Keeps one LiveData of FileItem lists for the whole process, built lazily by get() and shared by
 * every caller that observes or sets it.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.model.FileItem

class AudioFileItemsPreviewLiveData : MutableLiveData<List<FileItem>>() {
    companion object {
        private lateinit var sInstance: AudioFileItemsPreviewLiveData
        @MainThread
        fun get(): AudioFileItemsPreviewLiveData {
            // Only the first call constructs a new instance.
            sInstance = if (this::sInstance.isInitialized) sInstance else AudioFileItemsPreviewLiveData()
            return sInstance
        }
    }
}
