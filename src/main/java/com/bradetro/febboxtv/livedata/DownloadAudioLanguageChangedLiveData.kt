/*
 * Shares one app-wide UnPeekLiveData of Boolean through get(), so all callers set and observe the
 * same flag object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.kunminx.architecture.ui.callback.UnPeekLiveData

@StabilityInferred(parameters = 0)
class DownloadAudioLanguageChangedLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: DownloadAudioLanguageChangedLiveData

        @MainThread
        fun get(): DownloadAudioLanguageChangedLiveData {
            // This check-and-create has no lock, so it relies on get() running only on the main
            // thread, as its annotation states.
            if (!this::sInstance.isInitialized) {
                sInstance = DownloadAudioLanguageChangedLiveData()
            }
            return sInstance
        }
    }
}
