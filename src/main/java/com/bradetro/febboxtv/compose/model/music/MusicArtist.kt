/*
 * Describes one music artist read from JSON, mapping snake_case keys onto Kotlin fields.
 */
package com.bradetro.febboxtv.compose.model.music

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an artist can be put into a Bundle.
 */
@Parcelize
data class MusicArtist(
    val id: String,
    val name: String?,
    val cover: String?,
    @SerializedName("album_count")
    val albumCount: Int,
    @SerializedName("discogs_id")
    val discogsId: String?,
    val translations: String?,
    val top: Int
) : Parcelable
