/*
 * Shares one lazily created list of the subtitle library's Subtitle objects among all callers of
 * get().
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.avery.subtitle.model.Subtitle

/**
 * LiveDataBus
 */
class SubtitleContentLiveData : MutableLiveData<List<Subtitle>>() {
    companion object {
        private lateinit var sInstance: SubtitleContentLiveData

        @MainThread
        fun get(): SubtitleContentLiveData {
            // It is built on plain MutableLiveData, so an observer added later still gets the last
            // list that was set.
            sInstance = if (::sInstance.isInitialized) sInstance else SubtitleContentLiveData()
            return sInstance
        }
    }
}
