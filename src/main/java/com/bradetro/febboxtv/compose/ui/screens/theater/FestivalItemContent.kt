/*
 * Draws the festival item at an index as a MediaFestivalCard, 180 dp wide, that shows the item's
 * image.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.model.MediaFestival
import com.bradetro.febboxtv.compose.ui.composables.common.MediaFestivalCard

class FestivalItemContent(
    val items: List<MediaFestival>,
    val itemClick: (MediaFestival) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val it = items[index]
        // The click wrapper is remembered, keyed on the callback and the item, so recomposition
        // reuses it until either changes.
        MediaFestivalCard(
            it.img,
            remember(itemClick, it) { FestivalItemClick(itemClick, it) },
            Modifier.width(180.dp)
        )
    }
}
