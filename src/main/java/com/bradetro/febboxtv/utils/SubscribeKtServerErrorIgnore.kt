/*
 * Do-nothing ServerException handler that discards the exception it receives.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object SubscribeKtServerErrorIgnore : (ServerException) -> Unit {
    override fun invoke(it: ServerException): Unit = Unit
}
