/*
 * Looks up a key in OnlineConfigAgent's values and returns null when the key is absent.
 */
package com.bradetro.febboxtv.utils.config

/**
 * Reads the values last loaded by [OnlineConfigAgent].
 */
object ConfigUtils {
    @JvmStatic
    fun readStringConfig(key: String): String? = OnlineConfigAgent.getInstance().values[key]
}
