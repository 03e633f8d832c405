/*
 * Defines a Room table row for one HLS download, keeping the playlist, video, audio and EAC audio
 * source URLs alongside per-track local paths, sizes, speeds and percentages.
 */
package com.bradetro.febboxtv.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The mutable fields start empty or zero, and an id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "hls_download")
data class HlsDownload(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val m3u8Url: String,
    val m3u8LocalPath: String,
    val downloadId: Long,
    val videoUrl: String,
    val audioUrl: String,
    val audioEacUrl: String,
    var playbackM3u8LocalPath: String = "",
    var videoLocalPath: String = "",
    var audioLocalPath: String = "",
    var audioEacLocalPath: String = "",

    var videoSize: Long = 0,
    var audioSize: Long = 0,
    var audioEacSize: Long = 0,

    var videoSpeed: Float = 0f,
    var audioSpeed: Float = 0f,
    var audioEacSpeed: Float = 0f,

    var videoPercent: Float = 0f,
    var audioPercent: Float = 0f,
    var audioEacPercent: Float = 0f,
)
