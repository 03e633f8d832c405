/*
 * Parcelable movie list record, which can optionally carry its IMDBInfo items and a selection
 * flag.
 */
package com.bradetro.febboxtv.compose.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.IMDBInfo
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * uuid is a random UUID unless one is passed, so two separately built lists with the same id are
 * not equal.
 */
@Immutable
@Parcelize
data class MovieList(
    val uuid: String = UUID.randomUUID().toString(),
    val id: String,
    val uid: String,
    val name: String,
    val desc: String,
    val cover: String,
    val add_time: Long,
    val movie_count: Int,
    val is_collect: Int,
    val imdb_list: List<IMDBInfo>? = null,
    val select: Boolean = false
) : Parcelable
