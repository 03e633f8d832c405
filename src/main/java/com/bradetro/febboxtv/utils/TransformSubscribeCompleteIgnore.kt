/*
 * Do-nothing completion callback that returns Unit without doing anything.
 */
package com.bradetro.febboxtv.utils

object TransformSubscribeCompleteIgnore : () -> Unit {
    override fun invoke(): Unit = Unit
}
