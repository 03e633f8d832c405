/*
 * Do-nothing ServerException handler: the exception is received and dropped.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object SubscribeToMsgServerErrorIgnore : (ServerException) -> Unit {
    override fun invoke(it: ServerException): Unit = Unit
}
