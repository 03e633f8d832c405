/*
 * Groups subtitle-setting signals; the nested class shares one lazily created holder of the app's
 * own Subtitle model among all callers of get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.Subtitle
import com.kunminx.architecture.ui.callback.UnPeekLiveData

object SubtitleSetting {

    /**
     * LiveDataBus
     */
    class SubtitlePathLiveData : UnPeekLiveData<Subtitle>() {
        companion object {
            private lateinit var sInstance: SubtitlePathLiveData

            @MainThread
            fun get(): SubtitlePathLiveData {
                // This Subtitle is the app's model type, not the subtitle library's type used by
                // SubtitleContentLiveData.
                sInstance = if (::sInstance.isInitialized) sInstance else SubtitlePathLiveData()
                return sInstance
            }
        }
    }
}
