/*
 * Do-nothing ServerException handler: the exception it receives is ignored.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object SubscribeToListServerErrorIgnore : (ServerException) -> Unit {
    override fun invoke(it: ServerException): Unit = Unit
}
