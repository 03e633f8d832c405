/*
 * Keeps a single Boolean UnPeekLiveData, and get() hands the same object to every caller.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginStatusLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: LoginStatusLiveData

        @MainThread
        fun get(): LoginStatusLiveData {
            // Created on the first call only, which is marked @MainThread, so it is meant to be
            // made and read from the main thread.
            sInstance = if (!::sInstance.isInitialized) {
                LoginStatusLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
