/*
 * Parcelable pair of uid and imdb_id, both nullable and defaulting to null.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoBindInfo(
    val uid: String? = null,
    val imdb_id: String? = null
) : Parcelable
