/*
 * Holds one track's metadata from JSON; every field is nullable, so a missing key leaves null
 * instead of failing.
 */
package com.bradetro.febboxtv.compose.model.music

import com.google.gson.annotations.SerializedName

data class MusicData(
    val title: String?,
    val artist: String?,
    val album: String?,
    @SerializedName("artist_cover")
    val artistCover: String?,
    @SerializedName("album_cover")
    val albumCover: String?,
    val release: String?,
    @SerializedName("album_id")
    val albumId: String?,
    @SerializedName("artist_id")
    val artistId: String?,
    val tags: String?,
    val track: String?,
    val composer: String?,
    val disc: String?,
    val genre: String?,
    val lyricist: String?,
)
