/*
 * Describes one audio stream's codec and layout; text fields default to null, numbers to zero.
 */
package com.bradetro.febboxtv.compose.model.music

data class AudioStream(
    val codec_name: String? = null,
    val codec_type: String? = null,
    val channel_layout: String? = null,
    val duration: String? = null,
    val sample_rate: Long = 0,
    val bit_rate: Long = 0,
    val channels: Int = 0
)
