/*
 * Pairs an optional title with a select flag that defaults to false.
 */
package com.bradetro.febboxtv.model

data class ThemeMode(
    val title: String? = null,
    val select: Boolean = false,
)
