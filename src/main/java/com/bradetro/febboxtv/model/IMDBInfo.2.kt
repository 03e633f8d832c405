/*
 * Declares two Parcelable data classes whose fields all have defaults, so a JSON parser or a
 * caller can build them from any subset of fields. @Parcelize supplies the Parcelable methods from
 * the constructor properties, so every list element type must itself be parcelable.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 * Second copies of MovieProgress and IMDBParentInfo, moved here as they stood in IMDBInfo.kt. The
 * callers read the fields of MovieProgress.kt and IMDBParentInfo.kt (seconds, last_play_fid,
 * banner, rating ...), so this file stays out of the build (build-exclude.txt).
 */

/**
 * Every field defaults to -1, so an unset value differs from a genuine zero.
 */
@Parcelize
data class MovieProgress(
    val type: Int = -1,
    val id: Int = -1,
    val fid: Int = -1,
    val total: Long = -1,
    val progress: Long = -1,
    val cur: Long = -1,
    val speed: Long = -1,
    val stamp: Long = -1,
    val stamp_connect: Long = -1,
    val stamp_current: Long = -1,
    val output_speed: String? = null
): Parcelable

/**
 * The defaults are 0 for runtime and null for the text fields and lists, unlike the -1 defaults of
 * MovieProgress, so an unset runtime reads as zero.
 */
@Parcelize
data class IMDBParentInfo(
    val imdb_id: String? = null,
    val poster: String? = null,
    val title: String? = null,
    val quality: String? = null,
    val runtime: Int = 0,

    val recommend_list: ArrayList<RecommendMovie>? = null,

    val season_list: ArrayList<Int>? = null,
    val lang_list: ArrayList<VideoLang>? = null,
    val trailer_url_arr: ArrayList<Trailer>? = null,
): Parcelable
