/*
 * Treats a message containing either fixed phrase as a session failure; null or blank messages
 * never match.
 */
package com.bradetro.febboxtv.http.v2.session

object FebBoxSessionInvalidDetector {

    fun isSessionKeyInvalid(msg: String?): Boolean {
        if (msg.isNullOrBlank()) return false
        return msg.contains("session_key invalid") || msg.contains("crypto mode error")
    }
}
