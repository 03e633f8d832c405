/*
 * Do-nothing next-value callback: it accepts any non-null value and ignores it.
 */
package com.bradetro.febboxtv.utils

object TransformSubscribeNextIgnore : (Any) -> Unit {
    override fun invoke(it: Any): Unit = Unit
}
