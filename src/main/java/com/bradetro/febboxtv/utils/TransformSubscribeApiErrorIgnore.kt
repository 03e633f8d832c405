/*
 * Do-nothing ApiException handler: every exception passed in is discarded.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object TransformSubscribeApiErrorIgnore : (ApiException) -> Unit {
    override fun invoke(it: ApiException): Unit = Unit
}
