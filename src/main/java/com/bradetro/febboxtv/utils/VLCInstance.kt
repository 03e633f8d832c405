/*
 * Holds one LibVLC, built lazily under a lock so that concurrent first callers share the same
 * instance.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import org.videolan.libvlc.LibVLC

/**
 * The app's one LibVLC, made on first use with VLCOptions.libOptions.
 */
object VLCInstance {
    private var instance: LibVLC? = null

    /**
     * Built with the application context rather than the caller's, because the instance is never
     * cleared.
     */
    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): LibVLC =
        instance ?: LibVLC(context.applicationContext, VLCOptions.libOptions).also { instance = it }
}
