/*
 * Gives every caller the same holder for WaitingTranscodeSubtitle values, created by the first
 * get() call and never replaced afterwards.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.WaitingTranscodeSubtitle
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ChooseTransCodeSubtitleLivaData : UnPeekLiveData<WaitingTranscodeSubtitle>() {
    companion object {
        private lateinit var sInstance: ChooseTransCodeSubtitleLivaData
        @MainThread
        fun get(): ChooseTransCodeSubtitleLivaData {
            // Later calls return the stored instance unchanged.
            sInstance = if (this::sInstance.isInitialized) sInstance else ChooseTransCodeSubtitleLivaData()
            return sInstance
        }
    }
}
