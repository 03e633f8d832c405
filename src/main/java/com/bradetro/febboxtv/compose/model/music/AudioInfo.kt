/*
 * Groups audio streams with format tags; either may be null.
 */
package com.bradetro.febboxtv.compose.model.music

import java.util.ArrayList

data class AudioInfo(
    val streams: ArrayList<AudioStream>? = null,
    val format: AudioFormat? = null
)
