/*
 * Home tab entry: title, tab type, must flag and a mutable enabled state.
 */
package com.bradetro.febboxtv.model

data class HomeTab(
    val title: String,
    val type: HomeTabType,
    val must: Boolean,
    var enabled: Boolean
)
