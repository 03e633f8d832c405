/*
 * Parcelable festival entry with a name, an image and a numeric id.
 */
package com.bradetro.febboxtv.compose.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * The default key is a new random UUID, so entries with equal fields still compare unequal.
 */
@Immutable
@Parcelize
data class MediaFestival(
    val key: String = UUID.randomUUID().toString(),
    val name: String,
    val img: String,
    val id: Long,
) : Parcelable
