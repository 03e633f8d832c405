/*
 * Singleton callback taking an ApiException; its empty body ignores it.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException

object RxSubscribersTransformSubscribeCompute1 : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
    }
}
