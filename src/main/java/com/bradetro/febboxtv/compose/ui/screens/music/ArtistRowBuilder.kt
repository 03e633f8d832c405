/*
 * Fills a horizontal lazy row with one cell per artist in the item's list. Each cell is drawn by
 * ArtistItemContent, which is given the whole list and that cell's index.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeArtistsItem

// Artist horizontal row
internal class ArtistRowBuilder(
    private val item: BaseMusicHomeItem,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The cast throws ClassCastException unless the caller passes a MusicHomeArtistsItem.
        val list = (item as MusicHomeArtistsItem).list
        scope.items(
            count = list.size,
            key = null,
            contentType = { null },
            itemContent = { index -> ArtistItemContent(list, context)(this, index) }
        )
    }
}
