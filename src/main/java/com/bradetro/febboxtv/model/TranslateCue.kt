package com.bradetro.febboxtv.model

/** Single translated subtitle cue. */
data class TranslateCue(
    val i: Int = 0,
    val num: String? = null,
    val time: String? = null,
    val content: String? = null,
)
