/*
 * Wraps Coil's AsyncImage with crop scaling by default, the theme's container color as a
 * background, and optional drawable resource IDs for the placeholder and error painters.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil3.compose.AsyncImage

import com.bradetro.febboxtv.compose.theme.FebBoxTheme

@Composable
fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Int = -1,
    error: Int = placeholder,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String = ""
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier.background(color = FebBoxTheme.colors.container),
        placeholder = if (placeholder != -1) {
            painterResource(
                placeholder
            )
        } else {
            null
        },
        error = if (error != -1) painterResource(error) else null,
        contentScale = contentScale
    )
}
