/*
 * Fills a lazy row with one cell per music list, then one add card. The row therefore holds
 * list.size + 1 cells, and an empty list still shows the add card.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeMusicListItem

internal class MusicListRowContent(
    private val item: BaseMusicHomeItem,
    private val context: Context?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The cast throws if the item is not a MusicHomeMusicListItem.
        val list = (item as MusicHomeMusicListItem).list
        lazyRow.items(
            count = list.size,
            contentType = IndexedItemContentType(NullItemContentType, list),
            key = null,
            itemContent = { index -> MusicListItemContent(list, context).invoke(this, index) }
        )
        // Added after the list cells, so the add card is always last.
        lazyRow.item {
            MusicListAddCardItem(context).invoke(this)
        }
    }
}
