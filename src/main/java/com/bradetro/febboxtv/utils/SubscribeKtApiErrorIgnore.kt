/*
 * Do-nothing ApiException handler: each invocation drops the exception and returns Unit.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object SubscribeKtApiErrorIgnore : (ApiException) -> Unit {
    override fun invoke(it: ApiException): Unit = Unit
}
