/*
 * Two parcelable models hold a title's metadata. IMDBInfo is the full record, with nested parent
 * info, recommendations, season numbers, languages, trailers and viewing progress. IMDBBaseInfo is
 * a smaller record of identifying fields. Parcelize generates the Parcelable code, so both can be
 * passed through Android Bundles and Intents.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Every field has a default, so an instance can be built with no arguments. Key defaults to a
 * fresh random UUID, so two instances built without a key are not equal even when all other fields
 * match.
 */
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
 * Unlike IMDBInfo, every field here is nullable and defaults to null, including key, type and
 * rating, so no random key is generated.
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
