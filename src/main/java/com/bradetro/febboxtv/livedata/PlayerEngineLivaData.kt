/*
 * Holds the selected PlayerEngine as one shared UnPeekLiveData and keeps it in step with the
 * "player_engine" preference. Each setValue also stores the engine as a text key, and get()
 * rebuilds the value from that key on first use.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class PlayerEngineLivaData: UnPeekLiveData<PlayerEngine>() {

    override fun setValue(value: PlayerEngine?) {
        super.setValue(value)
        // Null, or any engine other than IJK, VLC and EXO, is stored as "IJK".
        val engine = when(value) {
            PlayerEngine.IJK -> {
                "IJK"
            }
            PlayerEngine.VLC -> {
                "VLC"
            }
            PlayerEngine.EXO -> {
                "EXO"
            }
            else -> {
                "IJK"
            }
        }
        SPStaticUtils.put("player_engine", engine)
    }

    companion object {

        private lateinit var sInstance: PlayerEngineLivaData

        @MainThread
        fun get(): PlayerEngineLivaData {
            sInstance = if (!::sInstance.isInitialized) {
                // If nothing is stored, the key becomes "EXO", and an unknown key such as "ABC"
                // maps to IJK.
                val engineKey = SPStaticUtils.getString("player_engine", "EXO")
                val engine = when(engineKey) {
                    "IJK" -> {
                        PlayerEngine.IJK
                    }
                    "VLC" -> {
                        PlayerEngine.VLC
                    }
                    "EXO" -> {
                        PlayerEngine.EXO
                    }
                    else -> {
                        PlayerEngine.IJK
                    }
                }
                val instance = PlayerEngineLivaData()
                // This assignment goes through the overridden setValue, so the resolved engine is
                // written back. On a first run "EXO" is stored, and an unknown key is overwritten
                // with "IJK".
                instance.value = engine
                instance
            } else {
                sInstance
            }
            return sInstance
        }

    }

}
