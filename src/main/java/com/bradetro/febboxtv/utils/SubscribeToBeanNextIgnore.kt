/*
 * Do-nothing next-value callback that accepts any non-null value and ignores it.
 */
package com.bradetro.febboxtv.utils

object SubscribeToBeanNextIgnore : (Any) -> Unit {
    override fun invoke(it: Any): Unit = Unit
}
