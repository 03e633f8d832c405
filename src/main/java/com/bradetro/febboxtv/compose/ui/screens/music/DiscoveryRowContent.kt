/*
 * Fills a lazy row with the discovery entries of a home item. There is one cell per entry, with no
 * keys and a null content type for every cell.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryItem

internal class DiscoveryRowContent(
    private val item: BaseMusicHomeItem,
    val context: Context?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The cast throws if the item is not a MusicHomeDiscoveryItem.
        val list = (item as MusicHomeDiscoveryItem).list
        lazyRow.items(
            count = list.size,
            contentType = IndexedItemContentType(NullItemContentType, list),
            key = null,
            itemContent = { index -> MusicDiscoveryItemContent(list, context!!).invoke(this, index) }
        )
    }
}
