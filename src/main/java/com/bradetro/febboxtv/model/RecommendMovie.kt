/*
 * Carries a movie's title, id and poster; @Parcelize generates the Parcelable code, so it can be
 * passed in a Bundle.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendMovie(
    val title: String? = null,
    val imdb_id: String? = null,
    val poster: String? = null,
) : Parcelable
