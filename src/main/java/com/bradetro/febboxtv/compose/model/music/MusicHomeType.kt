/*
 * Lists the kinds of music-home section that items report through their type field.
 */
package com.bradetro.febboxtv.compose.model.music

enum class MusicHomeType {
    RECENT, NEW_ADDED, MULTI_PLAYED, ARTISTS, TAG,
    UN_PLAYED,
    UNKNOWN, ALBUM, MUSIC_LIST, RECOMMEND,
    HI_RES, DISCOVERY
}
