/*
 * Lets the crypto classes take any Base64 implementation instead of android.util directly.
 */
package com.bradetro.febboxtv.http.v2.crypto

interface FebBoxV2Base64 {
    fun encode(bytes: ByteArray): String
    fun decode(value: String): ByteArray
}
