/*
 * Keeps one shared Boolean SingleLiveEvent, created on the first get() call and reused for every
 * later one.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread

class PlayControlClickLivaData: SingleLiveEvent<Boolean>() {

    companion object {
        private lateinit var sInstance: PlayControlClickLivaData

        @MainThread
        fun get(): PlayControlClickLivaData {
            // The object is built only once, so every caller shares it.
            sInstance = if (!::sInstance.isInitialized) {
                PlayControlClickLivaData()
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
