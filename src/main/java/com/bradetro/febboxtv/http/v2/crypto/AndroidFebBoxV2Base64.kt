/*
 * Adapts Android's Base64 with NO_WRAP, so encoded output has no line breaks.
 */
package com.bradetro.febboxtv.http.v2.crypto

import android.util.Base64

object AndroidFebBoxV2Base64 : FebBoxV2Base64 {
    override fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    override fun decode(value: String): ByteArray =
        Base64.decode(value, Base64.NO_WRAP)
}
