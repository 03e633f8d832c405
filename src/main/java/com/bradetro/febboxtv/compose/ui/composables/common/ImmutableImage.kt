/*
 * Passes a drawable resource id to a Coil async painter, then draws that painter as either a plain
 * Image or a TV Material Icon, which differ only in cropping, filtering or tint.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalContentColor
import coil3.compose.rememberAsyncImagePainter

@Composable
fun ImmutableImage(
    id: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null
) {
    // The painter is remembered for this id, so recompositions reuse it until the id changes.
    val painter = rememberAsyncImagePainter(id)
    Image(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

@Composable
fun ImmutableIcon(
    id: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
) {
    val painter = rememberAsyncImagePainter(id)
    Icon(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        tint = tint
    )
}
