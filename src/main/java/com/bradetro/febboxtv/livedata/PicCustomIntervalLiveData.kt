/*
 * Holds one shared Int LiveData that mirrors the "pic_custom_interval" preference: get() seeds it
 * from storage on first use, and saveInterval() updates storage and observers together.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

class PicCustomIntervalLiveData(value: Int): MutableLiveData<Int>(value) {

    /**
     * The value is persisted before setValue, so the stored value has already changed when
     * observers are notified; setValue has to run on the main thread.
     */
    fun saveInterval(value: Int) {
        SPStaticUtils.put("pic_custom_interval", value)
        setValue(value)
    }

    companion object {
        private const val DEFAULT_INTERVAL = 5

        private lateinit var sInstance: PicCustomIntervalLiveData

        @MainThread
        fun get(): PicCustomIntervalLiveData {
            sInstance = if (!::sInstance.isInitialized) {
                // When nothing is stored yet this reads DEFAULT_INTERVAL, so the first get()
                // yields 5, and later calls no longer read storage.
                val currentInterval = SPStaticUtils.getInt("pic_custom_interval", DEFAULT_INTERVAL)
                PicCustomIntervalLiveData(currentInterval)
            } else {
                sInstance
            }
            return sInstance
        }
    }

}
