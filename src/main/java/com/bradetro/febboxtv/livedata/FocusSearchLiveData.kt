/*
 * Provides a single shared UnPeekLiveData of Boolean via get(), so every caller writes and
 * observes one object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class FocusSearchLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: FocusSearchLiveData

        @MainThread
        fun get(): FocusSearchLiveData {
            // Lazily made on the first call. The missing lock is why get() is marked for
            // main-thread use.
            if (!this::sInstance.isInitialized) {
                sInstance = FocusSearchLiveData()
            }
            return sInstance
        }
    }
}
