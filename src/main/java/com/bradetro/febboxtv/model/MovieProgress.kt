/*
 * Holds playback progress values as an immutable value object that can be passed in a Bundle
 * through its generated Parcelable code.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieProgress(
    val seconds: Int = 0,
    val season: Int = 0,
    val episode: Int = 0,
    val runtime: Int = 0,
    val over: Int = 0,
    val last_play_time: Long = 0,
    val last_play_fid: String? = "",
    val share_fid: String? = "",
    val from_uid: String? = ""
) : Parcelable
