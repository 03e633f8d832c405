/*
 * Names the song, album and artist fields. displayName holds a string resource ID that must be
 * resolved before it is shown.
 */
package com.bradetro.febboxtv.compose.model.music

import com.bradetro.febboxtv.R

enum class MusicInfoType(
    val displayName: Int
) {
    SONG_TITLE(displayName = R.string.song_title),
    ALBUM_NAME(displayName = R.string.album_name),
    ARTIST_NAME(displayName = R.string.artist_name)
}
