/*
 * Picks one of three square covers: the remote cover image, a composite built from images, or the
 * bundled music-note drawable. Each branch adds aspectRatio(1f) to the caller's modifier.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage

@Composable
fun MusicListCover(
    cover: String,
    images: List<String>,
    showCover: Boolean,
    modifier: Modifier = Modifier
) {
    // Both checks must pass: an empty cover falls through even when showCover is true.
    if (cover.isNotEmpty() && showCover) {
        // The same drawable is used while loading and on failure, so a broken URL looks like the
        // no-image fallback.
        RemoteImage(
            model = cover,
            modifier = modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp)),
            placeholder = R.drawable.ic_music_note,
            error = R.drawable.ic_music_note
        )
        // Returning here keeps the branches below from drawing a second cover.
        return
    }

    if (images.isNotEmpty()) {
        MultiImages(
            modifier = modifier.aspectRatio(1f),
            images = images
        )
    } else {
        ImmutableImage(
            id = R.drawable.ic_music_note,
            modifier = modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
        )
    }
}
