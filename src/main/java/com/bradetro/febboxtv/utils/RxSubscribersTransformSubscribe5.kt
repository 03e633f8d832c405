/*
 * Singleton callback taking a ServerException; its empty body ignores it.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object RxSubscribersTransformSubscribe5 : (ServerException) -> Unit {
    override fun invoke(it: ServerException) {
    }
}
