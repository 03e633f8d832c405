package com.bradetro.febboxtv.utils

import java.net.URLDecoder

object SafeUrlDecoder {

    /** Decodes % escapes for [value]; returns raw input on [IllegalArgumentException]. */
    fun decode(value: String?, charset: String = "utf-8"): String {
        // Null, empty or whitespace-only input yields an empty string, not the input.
        if (value.isNullOrBlank()) return ""
        return try {
            URLDecoder.decode(value, charset)
        } catch (_: IllegalArgumentException) {
            // Malformed escapes such as a lone "%" return the input undecoded.
            value
        }
    }
}
