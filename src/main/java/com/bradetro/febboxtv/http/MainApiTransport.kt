/*
 * Sends form-encoded POSTs straight to host/module through the OkHttp client from Http rather than
 * Retrofit. postForm gets the URL via urlAndLog, adds each field as a form entry, runs the call
 * synchronously and returns the body text.
 */
package com.bradetro.febboxtv.http

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.FormBody
import okhttp3.Request

/**
 * 经 [Http.getV2TransportClient] 以普通 POST 表单直连主站业务 URL（非 Retrofit）。
 */
object MainApiTransport {
    @JvmStatic
    fun url(module: String): String = MainApiUrl.of(API.MOVIE_HOST, module)

    @JvmStatic
    fun postForm(module: String, outerFields: Map<String, String>): String {
        val url = urlAndLog(module, outerFields)
        val bodyBuilder = FormBody.Builder()
        for ((k, v) in outerFields) {
            bodyBuilder.add(k, v)
        }
        val request = Request.Builder()
            .url(url)
            .post(bodyBuilder.build())
            .build()
        // execute blocks the calling thread and use closes the response; a non-2xx code or a blank
        // body both throw IOException naming the code and URL.
        Http.getV2TransportClient().newCall(request).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (!resp.isSuccessful || body.isBlank()) {
                throw IOException("HTTP ${resp.code} $url")
            }
            return body
        }
    }

    /** 生成请求 URL，并交给 [MainApiDebugLog.log]。 */
    @JvmStatic
    fun urlAndLog(module: String, outerFields: Map<String, String>): String {
        val requestUrl = url(module)
        MainApiDebugLog.log(module, requestUrl, outerFields)
        return requestUrl
    }
}
