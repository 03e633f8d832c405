/*
 * Pairs an artist with their album list and a track total read from the music_total key.
 */
package com.bradetro.febboxtv.compose.model.music

import com.google.gson.annotations.SerializedName

data class MusicArtistDetailResponse(
    val artist: MusicArtist,
    @SerializedName("album_list")
    val albumList: List<MusicAlbum>,
    @SerializedName("music_total")
    val musicCount: Int,
)
