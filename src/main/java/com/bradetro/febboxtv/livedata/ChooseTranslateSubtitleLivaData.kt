/*
 * Shares one holder for lists of Subtitle from the com.avery.subtitle library; the first get()
 * creates it and later calls return that instance.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.avery.subtitle.model.Subtitle
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ChooseTranslateSubtitleLivaData : UnPeekLiveData<List<Subtitle>>() {
    companion object {
        private lateinit var sInstance: ChooseTranslateSubtitleLivaData
        @MainThread
        fun get(): ChooseTranslateSubtitleLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else ChooseTranslateSubtitleLivaData()
            return sInstance
        }
    }
}
