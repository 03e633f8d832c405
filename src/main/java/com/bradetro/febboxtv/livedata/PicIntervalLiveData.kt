/*
 * Holds one shared Int LiveData that mirrors the "pic_interval" preference: get() loads it from
 * storage once, and saveInterval() writes a new value to storage and to observers.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

class PicIntervalLiveData(value: Int): MutableLiveData<Int>(value) {

    /**
     * Storage is written before observers are notified, and setValue requires the main thread.
     */
    fun saveInterval(value: Int) {
        SPStaticUtils.put("pic_interval", value)
        setValue(value)
    }

    companion object {
        private const val DEFAULT_INTERVAL = 3

        private lateinit var sInstance: PicIntervalLiveData

        @MainThread
        fun get(): PicIntervalLiveData {
            sInstance = if (!::sInstance.isInitialized) {
                // With no stored entry this falls back to DEFAULT_INTERVAL, so a first run starts
                // at 3, and the preference is read only when the instance is created.
                val currentInterval = SPStaticUtils.getInt("pic_interval", DEFAULT_INTERVAL)
                PicIntervalLiveData(currentInterval)
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
