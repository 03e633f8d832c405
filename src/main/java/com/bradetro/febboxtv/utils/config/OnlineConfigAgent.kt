/*
 * Loads configuration values from a properties file and passes them on. updateOnlineConfig finds
 * the path, replaces values with the file's entries and gives them to the listener as a JSON
 * object; ConfigUtils reads values afterwards. One eagerly created instance serves the app.
 */
package com.bradetro.febboxtv.utils.config

import com.alibaba.fastjson.JSON
import java.io.File
import java.util.Properties

/**
 * Stand-in for the remote configuration service, which can't be had here. The values come from
 * a properties file on this machine named by the setting ONLINE_CONFIG (Java system property, else
 * environment variable), e.g. `api_host=http://127.0.0.1:8080`. With no such setting or file
 * there are no values, and the app keeps its own defaults.
 */
class OnlineConfigAgent private constructor() {

    fun interface OnlineConfigListener {
        fun onDataReceived(data: String)
    }

    private var listener: OnlineConfigListener? = null

    /**
     * Volatile and replaced as a whole, so readers on other threads see either the old map or the
     * new one.
     */
    @Volatile
    internal var values: Map<String, String> = emptyMap()
        private set

    fun setOnlineConfigListener(listener: OnlineConfigListener?) {
        this.listener = listener
    }

    /** Loads the values again and hands them to the listener when there are any. */
    fun updateOnlineConfig() {
        val path = System.getProperty(SETTING) ?: System.getenv(SETTING)
        // A blank path, or one that is not a regular file, yields no file, and values becomes
        // empty.
        val file = path?.takeIf { it.isNotBlank() }?.let(::File)?.takeIf { it.isFile }
        values = file?.reader()?.use { reader ->
            Properties().apply { load(reader) }.let { p -> p.stringPropertyNames().associateWith { p.getProperty(it) } }
        } ?: emptyMap()
        if (values.isNotEmpty()) {
            listener?.onDataReceived(JSON.toJSONString(values))
        }
    }

    companion object {
        const val SETTING = "ONLINE_CONFIG"

        private val instance = OnlineConfigAgent()

        @JvmStatic
        fun getInstance(): OnlineConfigAgent = instance
    }
}
