/*
 * Builds one RecentRowItemContent per call and reuses it for every index of the lazy row, so each
 * column receives the same width, first-column focus requester, file click callback, section item
 * and context. With a null key, the row identifies columns by their position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecentItem
import com.bradetro.febboxtv.model.FileItem

/**
 * Row content for "recent" Home sections: one column per recent data group.
 */
class RecentRowContent(
    private val item: BaseMusicHomeItem,
    private val itemWidth: Dp,
    private val firstItemInRowRef: FocusRequester,

    private val fileItemClick: (FileItem, String) -> Unit,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyRow: LazyListScope,
    ) {
        // The cast throws ClassCastException unless the section is a MusicHomeRecentItem.
        val recents = (item as MusicHomeRecentItem).list
        val rowItem = RecentRowItemContent(
            recentList = recents,
            itemWidth = itemWidth,
            firstItemInRowRef = firstItemInRowRef,
            fileItemClick = fileItemClick,
            item = item,
            context = context,
        )
        lazyRow.items(
            count = recents.size,
            key = null,
            contentType = RecentRowContentType(recents)
        ) { i ->
            rowItem.invoke(this, i)
        }
    }
}
