/*
 * Six constants naming discovery section kinds; declaration order fixes each ordinal.
 */
package com.bradetro.febboxtv.compose.model.music

enum class MusicHomeDiscoveryType {
    STATION,
    FAVORITE,
    NEW_ADDED,
    HI_RES,
    UNKNOWN,
    TOP_TRACKS
}
