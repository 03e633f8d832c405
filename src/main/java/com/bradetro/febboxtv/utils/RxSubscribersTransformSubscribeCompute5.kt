/*
 * Singleton callback taking a ServerException; invoking it has no effect.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ServerException

object RxSubscribersTransformSubscribeCompute5 : (ServerException) -> Unit {
    override fun invoke(it: ServerException) {
    }
}
