/*
 * Do-nothing callback for list values: it takes a List of any element type and discards it.
 */
package com.bradetro.febboxtv.utils

object SubscribeToListNextIgnore : (List<*>) -> Unit {
    override fun invoke(it: List<*>): Unit = Unit
}
