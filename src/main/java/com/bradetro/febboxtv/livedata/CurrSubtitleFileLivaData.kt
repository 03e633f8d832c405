/*
 * Keeps one shared File holder, separate from the CurrOpenSubtitleFileLivaData instance; get()
 * creates it on the first call and reuses it afterwards.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File

class CurrSubtitleFileLivaData : UnPeekLiveData<File>() {
    companion object {
        private lateinit var sInstance: CurrSubtitleFileLivaData
        @MainThread
        fun get(): CurrSubtitleFileLivaData {
            sInstance = if (this::sInstance.isInitialized) sInstance else CurrSubtitleFileLivaData()
            return sInstance
        }
    }
}
