/*
 * Maps any failure raised while making a request onto one ApiException type that carries a numeric
 * code and a short message for display.
 */
package com.bradetro.febboxtv.http

import com.alibaba.fastjson.JSONException
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Any request failure as the screens show it: a code and a message.
 */
class ApiException(throwable: Throwable, val code: Int) : Exception(throwable) {

    /**
     * Starts as the cause's message; handleException overwrites it with a fixed text for each
     * kind, except in the UNKNOWN case, which keeps it.
     */
    override var message: String? = throwable.message

    companion object {
        /**
         * Local codes start at 1000, above every HTTP status, so they don't collide with the
         * statuses passed through from HttpException.
         */
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        /**
         * Timeouts are matched before the IOException case because SocketTimeoutException is an
         * IOException; reordering the cases would report timeouts as NETWORK_ERROR.
         */
        const val TIMEOUT_ERROR = 1003

        /**
         * Server codes and HTTP statuses are kept as they are; other failures get a code of their
         * kind.
         */
        @JvmStatic
        fun handleException(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is ServerException -> ApiException(e, e.code).apply { message = e.msg }
            is HttpException -> ApiException(e, e.code()).apply { message = "HTTP ${e.code()}" }
            is JSONException, is JsonParseException -> ApiException(e, PARSE_ERROR).apply { message = "parse error" }
            is SocketTimeoutException -> ApiException(e, TIMEOUT_ERROR).apply { message = "connection timed out" }
            is UnknownHostException, is IOException -> ApiException(e, NETWORK_ERROR).apply { message = "network error" }
            else -> ApiException(e, UNKNOWN)
        }
    }
}
