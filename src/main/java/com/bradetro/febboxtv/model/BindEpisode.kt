/*
 * Holds one episode's metadata and its file list. Every argument has a default, so the class can
 * be built with no arguments.
 */
package com.bradetro.febboxtv.model

import androidx.room.Ignore

data class BindEpisode(
    val imdb_id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val poster: String? = null,
    val release_date: String? = null,
    val content_rating: String? = null,
    val type: Int = 1,
    val runtime: Int = 1,
    val season: Int = 1,
    val episode: Int = 1,
    val rating: Float = 0f,
    val update_time: Long = 0L,
    var file_list: ArrayList<FileItem>? = null,

    @Ignore
    val downloadFile: DownloadFile? = null,
)
