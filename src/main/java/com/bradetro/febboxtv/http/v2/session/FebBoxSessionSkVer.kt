/*
 * Turns a raw sk_ver into a trimmed, non-blank string or null; numbers are truncated through
 * toLong, so 3.9 gives "3".
 */
package com.bradetro.febboxtv.http.v2.session

object FebBoxSessionSkVer {
    fun normalize(raw: Any?): String? {
        if (raw == null) return null
        return when (raw) {
            is String -> raw.trim().takeIf { it.isNotEmpty() }
            is Number -> raw.toLong().toString()
            else -> raw.toString().trim().takeIf { it.isNotEmpty() }
        }
    }
}
