/*
 * Immutable value holding nullable strings and zero-defaulted numbers, so any subset of fields can
 * be supplied when constructing it.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMDBParentInfo(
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
    val rating: Float = 0.0f,
    val cats: String? = null,
    val banner: String? = null,
    val runtime: Int = 0,
): Parcelable
