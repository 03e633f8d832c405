/*
 * Holds a named effect option whose select flag is mutable.
 */
package com.bradetro.febboxtv.model

data class EffectItem(
    val name: String? = null,
    var select: Boolean = false
)
