/*
 * Keeps one shared Boolean UnPeekLiveData, reached only through get(), so every caller observes
 * and posts to the same object.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class OpenTranslateSubtitleLivaData: UnPeekLiveData<Boolean>() {

    companion object {
        private lateinit var sInstance: OpenTranslateSubtitleLivaData

        @MainThread
        fun get(): OpenTranslateSubtitleLivaData {
            // The first call creates the instance, and every later call reuses it.
            sInstance = if (!::sInstance.isInitialized) {
                OpenTranslateSubtitleLivaData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
