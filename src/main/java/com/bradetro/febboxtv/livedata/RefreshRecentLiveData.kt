/*
 * Keeps a single Boolean UnPeekLiveData, which get() hands to every caller as the same object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class RefreshRecentLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: RefreshRecentLiveData

        @MainThread
        fun get(): RefreshRecentLiveData {
            // The instance is created on the first call only, and all later calls reuse it, so
            // observers and posters share one stream.
            sInstance = if (!::sInstance.isInitialized) {
                RefreshRecentLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
