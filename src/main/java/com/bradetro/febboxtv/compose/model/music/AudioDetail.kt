/*
 * Pairs audio info with music data; both parts default to null.
 */
package com.bradetro.febboxtv.compose.model.music

data class AudioDetail(
    val info: AudioInfo? = null,
    val music: MusicData? = null
)
