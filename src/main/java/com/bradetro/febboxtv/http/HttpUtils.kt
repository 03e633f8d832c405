/*
 * Encodes request bodies as Base64 text, using NO_WRAP so that no line breaks enter the result.
 */
package com.bradetro.febboxtv.http

import android.util.Base64

object HttpUtils {
    /** The body as Base64 text of its UTF-8 bytes, on one line. */
    @JvmStatic
    fun encodeBody(body: String): String = Base64.encodeToString(body.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
