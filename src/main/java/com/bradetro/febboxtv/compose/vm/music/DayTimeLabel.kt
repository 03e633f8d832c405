/*
 * Holds one display string as an immutable value.
 */
package com.bradetro.febboxtv.compose.vm.music

data class DayTimeLabel(
    val label: String
)
