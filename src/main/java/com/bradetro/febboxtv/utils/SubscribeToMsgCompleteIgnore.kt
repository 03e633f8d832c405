/*
 * Do-nothing completion callback: calling it has no effect at all.
 */
package com.bradetro.febboxtv.utils

object SubscribeToMsgCompleteIgnore : () -> Unit {
    override fun invoke(): Unit = Unit
}
