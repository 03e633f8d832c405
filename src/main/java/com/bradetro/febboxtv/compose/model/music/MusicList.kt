/*
 * Describes a music playlist that Gson fills from JSON, using the snake_case keys where they are
 * named, and that travels between Android components as a Parcelable. Every field has a default,
 * so a missing key leaves an empty string, zero or null.
 */
package com.bradetro.febboxtv.compose.model.music

import android.os.Parcelable
import androidx.room.Ignore
import com.bradetro.febboxtv.model.FileItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicList(
    val id: String = "",
    val name: String? = "",
    val desc: String? = "",
    val cover: String? = "",
    val username: String? = "",
    val avatar: String? = "",
    @SerializedName("music_count") val musicCount: Int = 0,
    @SerializedName("file_list") @Ignore val files: List<FileItem>? = null,
    @SerializedName("last_play_file") @Ignore val lastPlayFile: FileItem? = null,
    @SerializedName("imgs") val images: List<String>? = null,
    @SerializedName("custom_cover") val customCover: Int = 0,
    val top: Int = 0
) : Parcelable
