/*
 * Shares one File holder across callers; get() makes it on the first call and returns that same
 * instance to every caller after.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File

class CurrOpenSubtitleFileLivaData : UnPeekLiveData<File>() {
    companion object {
        private lateinit var sInstance: CurrOpenSubtitleFileLivaData
        @MainThread
        fun get(): CurrOpenSubtitleFileLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else CurrOpenSubtitleFileLivaData()
            return sInstance
        }
    }
}
