/*
 * Formats main-API requests for debugging: log discards its input, while line renders "[module]
 * url" with the fields as a query string.
 */
package com.bradetro.febboxtv.http

import java.net.URLEncoder
import kotlin.jvm.JvmStatic

object MainApiDebugLog {
    @JvmStatic
    fun log(module: String, requestUrl: String, outerFields: Map<String, String>) {
        // 不输出日志
    }

    @JvmStatic
    fun line(
        module: String,
        requestUrl: String,
        outerFields: Map<String, String>
    ): String {
        // Values are URL-encoded as UTF-8, keys are not; no fields means no "?".
        val body = outerFields.entries.joinToString("&") { (k, v) ->
            "$k=${URLEncoder.encode(v, "UTF-8")}"
        }
        return if (body.isEmpty()) "[$module] $requestUrl" else "[$module] $requestUrl?$body"
    }
}
