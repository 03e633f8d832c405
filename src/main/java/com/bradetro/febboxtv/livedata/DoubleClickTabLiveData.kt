/*
 * Shares one app-wide UnPeekLiveData carrying a HomeTabType, so every caller of get() sets and
 * observes the same object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.model.HomeTabType
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class DoubleClickTabLiveData : UnPeekLiveData<HomeTabType>() {
    companion object {
        private lateinit var sInstance: DoubleClickTabLiveData

        @MainThread
        fun get(): DoubleClickTabLiveData {
            // The first call builds the instance and every later call returns that same one, so no
            // two callers ever hold separate copies.
            if (!this::sInstance.isInitialized) {
                sInstance = DoubleClickTabLiveData()
            }
            return sInstance
        }
    }
}
