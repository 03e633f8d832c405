/*
 * Keeps a single Boolean event holder for all callers, built lazily by get() on first use and
 * reused from then on.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CloseSubtitleLivaData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: CloseSubtitleLivaData
        @MainThread
        fun get(): CloseSubtitleLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else CloseSubtitleLivaData()
            return sInstance
        }
    }
}
