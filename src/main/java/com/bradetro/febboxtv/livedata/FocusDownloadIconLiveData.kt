/*
 * Shares one app-wide UnPeekLiveData of Boolean through get(), so every caller sets and watches a
 * single flag object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class FocusDownloadIconLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: FocusDownloadIconLiveData

        @MainThread
        fun get(): FocusDownloadIconLiveData {
            // Built once on first use. The annotation limits get() to the main thread, which this
            // unlocked check relies on.
            if (!this::sInstance.isInitialized) {
                sInstance = FocusDownloadIconLiveData()
            }
            return sInstance
        }
    }
}
