/*
 * Describes an audio track's metadata and URLs as a Parcelable value. Every property has a
 * default, so the object can be built from partial data.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * trackId is the only var, so it can be set after construction while the other fields stay fixed.
 */
@Parcelize
data class OnlineAudioTrack(
    val add_time: Long = 0,
    val file_size: Long = 0,
    val map: Int = 0,
    val org: Int = 0,
    val lang: String? = null,
    val format: String? = null,
    val bitrate: String? = null,
    val frequency: String? = null,
    val channel: String? = null,
    val sample_rate: String? = null,
    val channel_layout: String? = null,
    val download_url: String? = null,
    val m3u8_url: String? = null,
    val quality: String?=null,
    val name: String? =null,
    var trackId:String?=null
) : Parcelable
