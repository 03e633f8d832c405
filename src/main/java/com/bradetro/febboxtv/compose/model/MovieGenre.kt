/*
 * Immutable genre made of a display name and an image.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
data class MovieGenre(
    val name: String,
    val img: String
)
