/*
 * Shares one lazily created Boolean signal about account switching among all callers of get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class SwitchAccountLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: SwitchAccountLiveData

        @MainThread
        fun get(): SwitchAccountLiveData {
            // Call only on the main thread, because this check has no lock and two threads could
            // each create an instance.
            sInstance = if (::sInstance.isInitialized) sInstance else SwitchAccountLiveData()
            return sInstance
        }
    }
}
