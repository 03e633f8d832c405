/*
 * Shares one lazily created Boolean signal about saving video progress among all callers of get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class SaveVideoProgressLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: SaveVideoProgressLiveData

        @MainThread
        fun get(): SaveVideoProgressLiveData {
            // No lock guards this check, so there is only one instance as long as every call is on
            // the main thread.
            sInstance = if (::sInstance.isInitialized) sInstance else SaveVideoProgressLiveData()
            return sInstance
        }
    }
}
