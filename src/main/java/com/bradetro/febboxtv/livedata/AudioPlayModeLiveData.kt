/*
 * Keeps the audio play mode in one shared LiveData and copies each setValue into SPStaticUtils
 * under key audio_play_mode as a name string. The first get() reads that string back, so a new
 * instance starts from the stored mode.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

class AudioPlayModeLiveData : MutableLiveData<AudioPlayMode>() {
    override fun setValue(value: AudioPlayMode?) {
        super.setValue(value)
        // Null, or any mode not listed, is saved as LIST_LOOP, though observers still get the raw
        // value: setValue(null) delivers null but stores "LIST_LOOP".
        val mode = when (value) {
            AudioPlayMode.SINGLE_LOOP -> "SINGLE_LOOP"
            AudioPlayMode.LIST_LOOP -> "LIST_LOOP"
            AudioPlayMode.RANDOM_PLAY -> "RANDOM_PLAY"
            AudioPlayMode.LIST_ONCE -> "LIST_ONCE"
            else -> "LIST_LOOP"
        }

        SPStaticUtils.put("audio_play_mode", mode)
    }

    companion object {
        private lateinit var sInstance: AudioPlayModeLiveData

        @MainThread
        fun get(): AudioPlayModeLiveData {
            sInstance = if (this::sInstance.isInitialized) {
                sInstance
            } else {
                // A missing or unrecognised stored string falls back to LIST_LOOP.
                val mode =
                    when (SPStaticUtils.getString("audio_play_mode", "LIST_LOOP")) {
                        "SINGLE_LOOP" -> AudioPlayMode.SINGLE_LOOP
                        "LIST_LOOP" -> AudioPlayMode.LIST_LOOP
                        "RANDOM_PLAY" -> AudioPlayMode.RANDOM_PLAY
                        "LIST_ONCE" -> AudioPlayMode.LIST_ONCE
                        else -> AudioPlayMode.LIST_LOOP
                    }

                // This assignment goes through the overridden setValue, so the first get() writes
                // the mode back to storage.
                AudioPlayModeLiveData().apply {
                    value = mode
                }
            }
            return sInstance
        }
    }
}
