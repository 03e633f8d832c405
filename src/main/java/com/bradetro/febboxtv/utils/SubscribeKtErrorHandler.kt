/*
 * Converts any Throwable through ApiException.handleException and hands the result to onError; a
 * ServerException is also passed, as is, to onServerError.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.ServerException

class SubscribeKtErrorHandler(
    private val onError: (ApiException) -> Unit,
    private val onServerError: (ServerException) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val apiException = ApiException.handleException(e)
        onError.invoke(apiException)
        // onError has already run at this point, so a ServerException reaches both callbacks in
        // that order.
        if (e is ServerException) {
            onServerError(e)
        }
    }
}
