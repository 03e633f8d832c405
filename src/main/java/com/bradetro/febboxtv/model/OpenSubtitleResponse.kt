/*
 * Wraps a nullable list of subtitle items, which is null when none is given.
 */
package com.bradetro.febboxtv.model

data class OpenSubtitleResponse(
    val list: ArrayList<OpenSubtitleItem>? = null
)
