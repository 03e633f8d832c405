/*
 * Shares one app-wide UnPeekLiveData of FileModeSelect through get(), so separate screens publish
 * and observe the same value.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.model.FileModeSelect
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class FilePreviewModeLiveData : UnPeekLiveData<FileModeSelect>() {
    companion object {
        private lateinit var sInstance: FilePreviewModeLiveData

        @MainThread
        fun get(): FilePreviewModeLiveData {
            // Creates the instance on the first get() and returns that same object on every later
            // call.
            if (!this::sInstance.isInitialized) {
                sInstance = FilePreviewModeLiveData()
            }
            return sInstance
        }
    }
}
