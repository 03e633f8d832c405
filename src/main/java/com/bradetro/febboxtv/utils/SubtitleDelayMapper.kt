/*
 * Converts subtitle delays between server Long values and player Int milliseconds, and formats
 * milliseconds as seconds with one decimal in English format, so 1500 gives "1.5". Because the
 * flag is true, both conversions only change integer width.
 */
package com.bradetro.febboxtv.utils

import java.util.Locale

object SubtitleDelayMapper {

    // Server values are treated as milliseconds.
    private const val SERVER_USES_MILLISECONDS = true
    fun toPlayerMs(serverDelay: Long): Int {
        return if (SERVER_USES_MILLISECONDS) {
            serverDelay.toInt()
        } else {
            (serverDelay * 1000L).toInt()
        }
    }

    fun toServerDelay(playerMs: Int): Long {
        return if (SERVER_USES_MILLISECONDS) {
            playerMs.toLong()
        } else {
            playerMs.toLong() / 1000L
        }
    }

    fun formatSeconds(playerMs: Int): String {
        return String.format(Locale.ENGLISH, "%.1f", playerMs / 1000f)
    }
}
