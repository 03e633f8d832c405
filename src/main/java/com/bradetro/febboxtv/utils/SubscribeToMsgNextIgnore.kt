/*
 * Do-nothing callback for String values that discards each string it receives.
 */
package com.bradetro.febboxtv.utils

object SubscribeToMsgNextIgnore : (String) -> Unit {
    override fun invoke(it: String): Unit = Unit
}
