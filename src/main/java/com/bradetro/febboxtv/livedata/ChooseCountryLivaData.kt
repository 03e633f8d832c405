/*
 * Shares a single Locale event holder across callers; get() creates it lazily on first use, is
 * marked for main-thread callers, and reuses it afterwards.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.util.Locale

class ChooseCountryLivaData : UnPeekLiveData<Locale>() {
    companion object {
        private lateinit var sInstance: ChooseCountryLivaData
        @MainThread
        fun get(): ChooseCountryLivaData {
            sInstance = if (this::sInstance.isInitialized) {
                sInstance
            } else {
                ChooseCountryLivaData()
            }
            return sInstance
        }
    }
}
