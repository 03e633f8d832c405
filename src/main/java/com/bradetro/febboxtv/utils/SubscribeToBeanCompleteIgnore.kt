/*
 * Do-nothing completion callback: invoking it has no effect and returns Unit.
 */
package com.bradetro.febboxtv.utils

object SubscribeToBeanCompleteIgnore : () -> Unit {
    override fun invoke(): Unit = Unit
}
