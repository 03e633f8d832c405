/*
 * Declares the Room entity stored in the media_info table, with one row per MediaInfo and imdbId
 * as its key.
 */
package com.bradetro.febboxtv.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because imdbId is the primary key, no two rows can share one. No column is nullable and none has
 * a default, so every field must be supplied when an instance is built.
 */
@Entity(tableName = "media_info")
data class MediaInfo(@PrimaryKey val imdbId: String,
                     val type: Int,
                     val season: Int,
                     val episode: Int,
                     val title: String,
                     val parentImdbId: String,
                     val desc: String,
                     val poster: String,
                     val year: String,
                     val cats: String,
                     val releaseDate: String,
                     val contentRating: String,
                     val rating: Float,
                     val updateTime: Long,
                     val runtime: Int
)
