/*
 * Do-nothing next-value callback: it accepts any non-null value and discards it.
 */
package com.bradetro.febboxtv.utils

object SubscribeKtNextIgnore : (Any) -> Unit {
    override fun invoke(it: Any): Unit = Unit
}
