/*
 * Holds the app-wide play mode and copies it to shared preferences under the key video_play_mode,
 * so the choice survives restarts. get() builds the instance once and seeds it from the stored
 * string, and every later setValue writes the new mode back to storage.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveDataBus
 */
class VideoPlayModeLiveData : UnPeekLiveData<AudioPlayMode>() {

    /**
     * Observers are notified first, then the mode is saved; both null and NONE fall to the else
     * branch and store NONE.
     */
    override fun setValue(value: AudioPlayMode?) {
        super.setValue(value)
        SPStaticUtils.put(
            "video_play_mode", when (value) {
                AudioPlayMode.LIST_LOOP -> "LIST_LOOP"
                AudioPlayMode.SINGLE_LOOP -> "SINGLE_LOOP"
                AudioPlayMode.RANDOM_PLAY -> "RANDOM_PLAY"
                AudioPlayMode.LIST_ONCE -> "LIST_ONCE"
                else -> "NONE"
            }
        )
    }

    companion object {
        private lateinit var sInstance: VideoPlayModeLiveData

        @MainThread
        fun get(): VideoPlayModeLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else {
                VideoPlayModeLiveData().apply {
                    // Assigning value here goes through the overridden setValue, so seeding also
                    // rewrites the stored string; an unknown stored string such as FOO becomes
                    // NONE and is saved back as NONE.
                    value = when (SPStaticUtils.getString(
                        "video_play_mode", "NONE"
                    )) {
                        "LIST_LOOP" -> AudioPlayMode.LIST_LOOP
                        "SINGLE_LOOP" -> AudioPlayMode.SINGLE_LOOP
                        "RANDOM_PLAY" -> AudioPlayMode.RANDOM_PLAY
                        "LIST_ONCE" -> AudioPlayMode.LIST_ONCE
                        "NONE" -> AudioPlayMode.NONE
                        else -> AudioPlayMode.NONE
                    }
                }
            }
            return sInstance
        }
    }
}
