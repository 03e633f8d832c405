/*
 * Fills a lazy row with one cell per inner list of the recommend item. Each cell is drawn by
 * RecommendRowItem, which ties cell 0 to firstItemInRowRef for the row's focus handlers.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendItem

internal class RecommendRowBuilder(
    private val item: BaseMusicHomeItem,
    private val context: Context,
    private val width: Float,
    private val firstItemInRowRef: FocusRequester
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = (item as MusicHomeRecommendItem).list
        // RecommendRowType returns null for every index, so all cells share one content type.
        scope.items(
            count = list.size,
            key = null,
            contentType = RecommendRowType(list),
            itemContent = { index ->
                RecommendRowItem(list, context, item, width, firstItemInRowRef)(this, index)
            }
        )
    }
}
