/*
 * Carries one track's download details as a Gson-mapped record, with @SerializedName binding
 * snake_case JSON keys to camelCase properties.
 */
package com.bradetro.febboxtv.compose.model.music

import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable, while the ids, sizes and runtime are non-null numeric properties.
 */
data class MusicDownloadUrl(
    @SerializedName("download_url")
    val downloadUrl: String?,
    val path: String?,
    val fid: Long,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("parent_id")
    val parentId: Long,
    @SerializedName("file_size")
    val fileSize: Long,
    val runtime: Int,
    @SerializedName("share_fid")
    val shareFid: Long,
    @SerializedName("from_uid")
    val fromUid: Long,
    @SerializedName("artist_name")
    val artistName: String?,
    @SerializedName("artist_cover")
    val artistCover: String?,
    @SerializedName("artist_id")
    val artistId: Long,
    val thumb: String?
)
