/*
 * Wraps one optional subtitle, which stays null when none is given.
 */
package com.bradetro.febboxtv.model

data class SelectSubtitleResponse(
    val subtitle: Subtitle? = null
)
