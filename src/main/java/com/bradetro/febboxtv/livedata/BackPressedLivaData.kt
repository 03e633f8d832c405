/*
 * Provides one shared holder for OnBackPressedEvent values; get() builds it on the first call and
 * hands the same object to every later caller.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.OnBackPressedEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class BackPressedLivaData : UnPeekLiveData<OnBackPressedEvent>() {
    companion object {
        private lateinit var sInstance: BackPressedLivaData
        @MainThread
        fun get(): BackPressedLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else BackPressedLivaData()
            return sInstance
        }
    }
}
