package com.bradetro.febboxtv.model

/**
 * A back press passed on to the page of one home tab; type names that page (2 files, 4 offline,
 * ...), and each page reacts only to its own type.
 */
data class OnBackPressedEvent(val type: Int)
