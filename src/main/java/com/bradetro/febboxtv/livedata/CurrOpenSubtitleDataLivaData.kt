/*
 * Holds lists of OpenSubtitle in one shared instance; get() constructs it only when none exists
 * yet and otherwise returns the existing one.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.OpenSubtitle
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CurrOpenSubtitleDataLivaData : UnPeekLiveData<List<OpenSubtitle>>() {
    companion object {
        private lateinit var sInstance: CurrOpenSubtitleDataLivaData
        @MainThread
        fun get(): CurrOpenSubtitleDataLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else CurrOpenSubtitleDataLivaData()
            return sInstance
        }
    }
}
