/*
 * Renders one artist cell of a lazy row. It looks up the artist at the given index and swaps a
 * missing cover or name for an empty string. It then draws a 90dp-wide ArtistsItem whose click
 * opens that artist's detail dialog.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.model.music.MusicArtist
import com.bradetro.febboxtv.compose.ui.composables.ArtistsItem

internal class ArtistItemContent(
    private val items: List<MusicArtist>,
    private val contextInlined: Context?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size; the row passes indices from that range.
        val artist = items[index]
        val cover = artist.cover ?: ""
        val name = artist.name ?: ""
        // Keyed on context and artist, so recompositions reuse the same click action until either
        // changes.
        val onCardClicked = remember(contextInlined, artist) {
            OpenArtistDetailAction(contextInlined, artist)
        }
        val modifier = Modifier.width(90.dp)
        ArtistsItem(
            avatar = cover,
            name = name,
            onClick = onCardClicked,
            modifier = modifier
        )
    }
}
