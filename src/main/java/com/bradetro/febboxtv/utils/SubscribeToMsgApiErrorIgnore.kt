/*
 * Do-nothing ApiException handler that drops each exception it receives.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object SubscribeToMsgApiErrorIgnore : (ApiException) -> Unit {
    override fun invoke(it: ApiException): Unit = Unit
}
