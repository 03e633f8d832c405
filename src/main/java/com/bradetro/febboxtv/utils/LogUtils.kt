/*
 * Thin wrappers over Log.d, under a fixed tag or a given one; a null message is logged as the text
 * "null".
 */
package com.bradetro.febboxtv.utils

import android.util.Log

/**
 * Debug logging.
 */
object LogUtils {
    private const val TAG = "App"

    @JvmStatic
    fun logD(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun logD(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    /** A server reply, logged under its own tag. */
    @JvmStatic
    fun logInterfaceJson(json: String?) {
        Log.d("InterfaceJson", json ?: "null")
    }
}
