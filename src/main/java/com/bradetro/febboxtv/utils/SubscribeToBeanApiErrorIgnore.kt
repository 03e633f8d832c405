/*
 * Do-nothing ApiException handler: the exception is received and dropped.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object SubscribeToBeanApiErrorIgnore : (ApiException) -> Unit {
    override fun invoke(it: ApiException): Unit = Unit
}
