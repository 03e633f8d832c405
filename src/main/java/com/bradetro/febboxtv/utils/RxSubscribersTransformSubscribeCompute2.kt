/*
 * Singleton no-argument callback whose empty body does nothing when invoked.
 */
package com.bradetro.febboxtv.utils

object RxSubscribersTransformSubscribeCompute2 : () -> Unit {
    override fun invoke() {
    }
}
