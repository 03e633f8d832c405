/*
 * Do-nothing completion callback, suitable wherever a () -> Unit is expected.
 */
package com.bradetro.febboxtv.utils

object SubscribeToListCompleteIgnore : () -> Unit {
    override fun invoke(): Unit = Unit
}
