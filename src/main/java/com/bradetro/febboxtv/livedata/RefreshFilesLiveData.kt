/*
 * Keeps one shared Boolean UnPeekLiveData that callers obtain through get() instead of the
 * constructor.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class RefreshFilesLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: RefreshFilesLiveData

        @MainThread
        fun get(): RefreshFilesLiveData {
            // The object is built lazily on the first call, and each later call returns that same
            // object.
            sInstance = if (!::sInstance.isInitialized) {
                RefreshFilesLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
