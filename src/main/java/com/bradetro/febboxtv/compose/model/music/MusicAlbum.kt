/*
 * Album record read from JSON by Gson. @SerializedName maps the snake_case keys onto camelCase
 * properties, and Parcelable lets it be passed in a Bundle or Intent.
 */
package com.bradetro.febboxtv.compose.model.music

import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicAlbum(
    val id: String="",
    @SerializedName("artist_id") val artistId: String?="",
    val title: String?="",
    val cover: String?="",
    val format: String?="",
    val tags: String?="",
    val style: String?="",
    val release: String?="",
    val desc: String?="",
    @SerializedName("artist_names") val artistNames: String?="",
    @SerializedName("artist_name") val artistName: String?="",
    @SerializedName("artist_cover") val artistCover: String?="",
    @SerializedName("song_count") val songCount: Int=0,
    @SerializedName("imgs") val images: List<String>?=null,
    @Ignore val artists: List<MusicArtist>?=null,
    val top:Int=0,
    @SerializedName("is_custom") val customCover: Int=0// custom封面还是原始专辑封面
) : Parcelable
