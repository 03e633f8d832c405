package com.bradetro.febboxtv.http.v2.session

/**
 * Converts between the stored session_key string and its [ByteArray] form (raw UTF-8 bytes).
 */
object FebBoxSessionKeyBytes {

    /**
     * The session_key is stored as its UTF-8 bytes, not decoded from any encoding.
     */
    fun encode(sessionKey: String): ByteArray {
        return sessionKey.toByteArray(Charsets.UTF_8)
    }

    /** Stored bytes are already in the expected form and are returned unchanged. */
    fun normalizeStoredBytes(stored: ByteArray): ByteArray = stored
}
