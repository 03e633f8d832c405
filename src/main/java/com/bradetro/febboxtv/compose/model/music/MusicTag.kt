/*
 * A parcelable music tag made of an id, a label and an image string.
 */
package com.bradetro.febboxtv.compose.model.music

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicTag(val id: String, val label: String, val img: String) : Parcelable
