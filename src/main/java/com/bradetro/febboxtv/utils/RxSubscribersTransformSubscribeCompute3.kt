/*
 * Singleton callback taking any non-null value; its empty body ignores it.
 */
package com.bradetro.febboxtv.utils

object RxSubscribersTransformSubscribeCompute3 : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
