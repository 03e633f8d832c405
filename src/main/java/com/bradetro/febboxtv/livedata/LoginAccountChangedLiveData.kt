/*
 * Keeps a single Boolean UnPeekLiveData for the whole process, which callers reach through get()
 * rather than the constructor.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginAccountChangedLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: LoginAccountChangedLiveData

        @MainThread
        fun get(): LoginAccountChangedLiveData {
            // The first call creates the instance, and each later call keeps returning that same
            // object.
            sInstance = if (!::sInstance.isInitialized) {
                LoginAccountChangedLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
