/*
 * Renders one cell of a lazy list of IMDBInfo entries as a fixed-width media card, looking the
 * entry up by position and sending its clicks to a shared callback.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCard
import com.bradetro.febboxtv.model.IMDBInfo

class MediaItemIndexedContent(
    private val items: List<IMDBInfo>,
    private val onClick: (IMDBInfo) -> Unit
) : (@Composable (LazyItemScope, Int, Composer, Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie in 0 until items.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // A null poster is passed on as an empty string, and rating becomes text through a string
        // template. The click handler is a MediaItemClick built from onClick and this item.
        MediaItemCard(
            kind = item.type,
            poster = item.poster ?: "",
            imdbRating = "${item.rating}",
            modifier = Modifier.width(145.dp),
            onClick = MediaItemClick(onClick, item)
        )
    }

}
