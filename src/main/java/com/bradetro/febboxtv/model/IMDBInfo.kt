package com.bradetro.febboxtv.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Stable
@Parcelize
data class IMDBInfo(
    val key: String = UUID.randomUUID().toString(),
    val imdb_id: String? = null,

    val type: Int = 0,
    val season: Int = 0,
    val episode: Int = 0,
    val content_rating: String? = null,
    val release_date: String? = null,
    val title: String? = null,
    val description: String? = null,
    val poster: String? = null,
    val year: String? = null,
    val rating: Float = 0F,
    val cats: String? = null,
    val banner: String? = null,

    val quality: String? = null,
    var durationFormat: String? = null,
    val runtime: Int = 0,

    val parent_imdb_info: IMDBParentInfo? = null,
    val parent_imdb_id: String? = null,

    val recommend_list: ArrayList<RecommendMovie>? = null,

    val season_list: ArrayList<Int>? = null,
    val lang_list: ArrayList<VideoLang>? = null,
    val trailer_url_arr: ArrayList<Trailer>? = null,

    var progressDesc: String? = "",
    val movie_progress: MovieProgress? = null
): Parcelable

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

/**
 * All fields are nullable with null defaults, so a missing value stays distinguishable from zero.
 */
@Parcelize
data class IMDBBaseInfo(
    val key: String? = null,
    val type: Int? = null,
    val imdb_id: String? = null,
    val title: String? = null,
    val poster: String? = null,
    val rating: Float? = null,
    val season: Int? = null,
    val episode: Int? = null
): Parcelable
