/*
 * Shares one lazily created Boolean theme-mode value among all callers of get(); as
 * MutableLiveData it gives the latest value to new observers.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

/**
 * LiveDataBus
 */
class ThemeModeLiveData : MutableLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: ThemeModeLiveData

        @MainThread
        fun get(): ThemeModeLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else ThemeModeLiveData()
            return sInstance
        }
    }
}
