/*
 * Do-nothing completion callback, usable wherever a () -> Unit is required.
 */
package com.bradetro.febboxtv.utils

object SubscribeKtCompleteIgnore : () -> Unit {
    override fun invoke(): Unit = Unit
}
