/*
 * Shares one lazily created Boolean signal about going offline among all callers of get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class ToOfflineLiveData : UnPeekLiveData<Boolean>(){
    companion object {
        private lateinit var sInstance: ToOfflineLiveData

        @MainThread
        fun get(): ToOfflineLiveData {
            // The instance lasts as long as the class stays loaded, and nothing here resets it.
            sInstance = if (::sInstance.isInitialized) sInstance else ToOfflineLiveData()
            return sInstance
        }
    }
}
