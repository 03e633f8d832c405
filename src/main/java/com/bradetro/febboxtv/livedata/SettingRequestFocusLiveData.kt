/*
 * Shares one lazily created Boolean signal among all callers of get(), so whoever sets it and
 * whoever observes it use the same object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class SettingRequestFocusLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: SettingRequestFocusLiveData

        @MainThread
        fun get(): SettingRequestFocusLiveData {
            // The first call creates the instance, later calls reuse it, and the self-assignment
            // changes nothing.
            sInstance = if (::sInstance.isInitialized) sInstance else SettingRequestFocusLiveData()
            return sInstance
        }
    }
}
