/*
 * Shares one app-wide UnPeekLiveData holding a List of HomeTab, so any caller of get() can publish
 * or observe the same tab list.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.model.HomeTab
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class HomeTabChangedLiveData : UnPeekLiveData<List<HomeTab>>() {
    companion object {
        private lateinit var sInstance: HomeTabChangedLiveData

        @MainThread
        fun get(): HomeTabChangedLiveData {
            // The first call creates the instance, and every later call returns the same one,
            // keeping all observers on one object.
            if (!this::sInstance.isInitialized) {
                sInstance = HomeTabChangedLiveData()
            }
            return sInstance
        }
    }
}
