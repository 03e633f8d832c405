/*
 * Holds the latest playback error text and builds localized messages for three player backends.
 * formatExoError joins an exception's code name, message and cause message. formatGsyError maps
 * integer codes to string resources, and formatVlcError and the unknown-error fallback return
 * fixed resources. All formatters read resources through the application context.
 */
package com.bradetro.febboxtv.utils

import androidx.media3.common.PlaybackException
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R

object PlaybackErrorStore {
    private const val GSY_BUFFER_TIME_OUT_ERROR = -192

    /**
     * Volatile so that a message written on a player thread is seen by readers on another thread
     * without locking.
     */
    @Volatile
    private var lastMessage: String? = null

    @JvmStatic
    fun setLastMessage(message: String?) {
        lastMessage = message
    }

    fun getLastMessage(): String? = lastMessage

    @JvmStatic
    fun clear() {
        lastMessage = null
    }

    @JvmStatic
    fun formatExoError(error: PlaybackException): String {
        val parts = mutableListOf<String>()
        parts.add(error.errorCodeName)
        if (!error.message.isNullOrBlank()) {
            parts.add(error.message!!)
        }
        val causeMessage = error.cause?.message
        if (!causeMessage.isNullOrBlank()) {
            parts.add(causeMessage)
        }
        // distinct drops repeats, e.g. a message equal to the cause message appears once, as
        // "NAME: msg"; because the code name is always added, the fallback applies only when that
        // name is blank.
        val detail = parts.distinct().joinToString(": ")
        return detail.ifBlank { unknownMessage() }
    }

    fun formatGsyError(what: Int, extra: Int): String {
        val context = MyApplication.context
        // Known codes get their own messages, -110 and the buffer timeout share the timeout text,
        // and any other code is shown with what and extra filled in.
        return when (what) {
            -1010 ->
                context.getString(R.string.error_gsy_unknown)
            -1004 ->
                context.getString(R.string.error_gsy_io)
            -1007 ->
                context.getString(R.string.error_gsy_malformed)
            -110,
            GSY_BUFFER_TIME_OUT_ERROR ->
                context.getString(R.string.error_gsy_timeout)
            else ->
                context.getString(R.string.error_gsy_generic, what, extra)
        }
    }

    fun formatVlcError(): String {
        return MyApplication.context.getString(R.string.error_vlc_generic)
    }

    private fun unknownMessage(): String {
        return MyApplication.context.getString(R.string.player_unknown_error)
    }
}
