/*
 * Do-nothing ServerException handler: each exception it is given is dropped.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object SubscribeToBeanServerErrorIgnore : (ServerException) -> Unit {
    override fun invoke(it: ServerException): Unit = Unit
}
