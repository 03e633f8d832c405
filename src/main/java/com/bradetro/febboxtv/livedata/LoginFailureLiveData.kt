/*
 * Keeps one shared Boolean UnPeekLiveData that every caller obtains through get() instead of
 * building its own.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginFailureLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: LoginFailureLiveData

        @MainThread
        fun get(): LoginFailureLiveData {
            // The first call builds the object lazily, and later calls return it unchanged, so all
            // observers share one stream.
            sInstance = if (!::sInstance.isInitialized) {
                LoginFailureLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
