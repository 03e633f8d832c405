/*
 * Holds one shared String LiveData that mirrors the "pic_switch_effect" preference: get() seeds it
 * from storage on first use, and saveEffect() keeps storage and observers in step.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

class PicSwitchEffectLiveData(value: String): MutableLiveData<String>(value) {

    /**
     * Persists first, then calls setValue, which must run on the main thread; the string is saved
     * as given, with no check against known effects.
     */
    fun saveEffect(value: String) {
        SPStaticUtils.put("pic_switch_effect", value)
        setValue(value)
    }

    companion object {
        private const val DEFAULT_EFFECT = "Accordion"

        private lateinit var sInstance: PicSwitchEffectLiveData

        @MainThread
        fun get(): PicSwitchEffectLiveData {
            sInstance = if (!::sInstance.isInitialized) {
                // An empty preference falls back to DEFAULT_EFFECT, so a first run starts with
                // "Accordion".
                val currentEffect = SPStaticUtils.getString("pic_switch_effect", DEFAULT_EFFECT)
                PicSwitchEffectLiveData(currentEffect)
            } else {
                sInstance
            }
            return sInstance
        }

    }

}
