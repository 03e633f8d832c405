/*
 * Lays out one recent group as a column of width itemWidth containing a MultiMusicItemContent for
 * the group's files, with a click handler and a dialog opener both tied to the enclosing home
 * section item.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.RecentDataGroup
import com.bradetro.febboxtv.model.FileItem

// Content of one recent-group column in the row; the first column carries the row's focus requester.
class RecentRowItemContent(
    private val recentList: List<RecentDataGroup>,
    private val itemWidth: Dp,
    private val firstItemInRowRef: FocusRequester,
    private val fileItemClick: (FileItem, String) -> Unit,
    private val item: BaseMusicHomeItem,

    private val context: Context,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val it = recentList[index]
        Column(
            modifier = Modifier
                .width(itemWidth)
                .then(
                    if (index == 0) Modifier.focusRequester(firstItemInRowRef) else Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start ,
        ) {
            MultiMusicItemContent(
                it.list,
                remember(fileItemClick, item) {
                    RecentFileClickHandler(fileItemClick, item)
                },
                null,
                Modifier.fillMaxWidth(),
                remember(context, item) {
                    RecentDialogOpener(context, item)
                },
            )
        }
    }
}
