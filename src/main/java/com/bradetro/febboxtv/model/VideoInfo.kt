/*
 * Parcelable bundle of bind and IMDB info, last-played file and file list; all fields nullable.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInfo(
    val bind: VideoBindInfo? = null,
    val imdb_info: IMDBInfo? = null,
    val last_play_file: FileItem? = null,
    val file_list: ArrayList<FileItem>? = null
) : Parcelable
