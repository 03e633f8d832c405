/*
 * Shares one app-wide UnPeekLiveData holding a HashMap of String to String, reached through get()
 * by all callers.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.util.HashMap

@StabilityInferred(parameters = 0)
class ImdbInfoLivaData : UnPeekLiveData<HashMap<String, String>>() {
    companion object {
        private lateinit var sInstance: ImdbInfoLivaData

        @MainThread
        fun get(): ImdbInfoLivaData {
            // Created on the first get() and returned unchanged afterwards. The unlocked check
            // relies on main-thread calls.
            if (!this::sInstance.isInitialized) {
                sInstance = ImdbInfoLivaData()
            }
            return sInstance
        }
    }
}
