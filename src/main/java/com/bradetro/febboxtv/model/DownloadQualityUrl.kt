/*
 * Describes one download quality option. Only runtime and fps have no defaults, so every caller
 * must supply them.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadQualityUrl(
    val quality: String? = null,
    val oss_fid: String? = null,
    val download_url: String? = null,
    val bitrate: String? = null,
    val file_size: Long = 0,
    val is_265: Int = 0,
    val select: Boolean = false,

    val runtime: Int,
    val fps: Int,
    val reason: String? = null

): Parcelable
