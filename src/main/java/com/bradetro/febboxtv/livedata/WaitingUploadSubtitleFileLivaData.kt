/*
 * Shares one lazily created File holder among all callers of get(), named for a subtitle file
 * waiting to be uploaded.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File

/**
 * LiveDataBus
 */
class WaitingUploadSubtitleFileLivaData : UnPeekLiveData<File>() {
    companion object {
        private lateinit var sInstance: WaitingUploadSubtitleFileLivaData

        @MainThread
        fun get(): WaitingUploadSubtitleFileLivaData {
            // The instance lasts as long as the class stays loaded, and the File it holds is
            // whatever was set last.
            sInstance =
                if (::sInstance.isInitialized) sInstance else WaitingUploadSubtitleFileLivaData()
            return sInstance
        }
    }
}
