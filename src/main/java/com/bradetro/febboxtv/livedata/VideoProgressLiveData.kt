/*
 * Shares one lazily created SaveVideoProgress holder among all callers of get(), built on the
 * kunminx UnPeekLiveData base.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.SaveVideoProgress
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class VideoProgressLiveData : UnPeekLiveData<SaveVideoProgress>() {
    companion object {
        private lateinit var sInstance: VideoProgressLiveData

        @MainThread
        fun get(): VideoProgressLiveData {
            // This must run on the main thread, because the check and the creation are not
            // synchronized.
            sInstance = if (::sInstance.isInitialized) sInstance else VideoProgressLiveData()
            return sInstance
        }
    }
}
