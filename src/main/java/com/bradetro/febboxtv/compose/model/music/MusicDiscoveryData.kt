/*
 * Describes one discovery entry: non-null text, cover, background id and its
 * MusicHomeDiscoveryType.
 */
package com.bradetro.febboxtv.compose.model.music

data class MusicDiscoveryData(
    val title: String,
    val bgId: Int,
    val cover: String,
    val desc: String,
    val type: MusicHomeDiscoveryType,
)
