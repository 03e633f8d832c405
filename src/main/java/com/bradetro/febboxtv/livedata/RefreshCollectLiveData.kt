/*
 * Keeps a single Boolean UnPeekLiveData, and get() returns the same object to every caller.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class RefreshCollectLiveData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: RefreshCollectLiveData

        @MainThread
        fun get(): RefreshCollectLiveData {
            // The first call creates it, and later calls reuse that instance, so everyone shares
            // one stream.
            sInstance = if (!::sInstance.isInitialized) {
                RefreshCollectLiveData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
