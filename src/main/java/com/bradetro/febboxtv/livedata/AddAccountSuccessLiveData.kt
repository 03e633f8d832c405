/*
 * Provides one shared Boolean event holder that is created on the first get() call and returned by
 * every later call.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AddAccountSuccessLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: AddAccountSuccessLiveData
        @MainThread
        fun get(): AddAccountSuccessLiveData {
            // Once the instance exists it is kept as is, so all callers observe and post to the
            // same object.
            sInstance = if (this::sInstance.isInitialized) sInstance else AddAccountSuccessLiveData()
            return sInstance
        }
    }
}
