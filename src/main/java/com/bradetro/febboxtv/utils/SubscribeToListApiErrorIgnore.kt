/*
 * Do-nothing ApiException handler that discards every exception passed in.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object SubscribeToListApiErrorIgnore : (ApiException) -> Unit {
    override fun invoke(it: ApiException): Unit = Unit
}
