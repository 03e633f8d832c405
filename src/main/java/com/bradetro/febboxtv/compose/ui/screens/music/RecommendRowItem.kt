/*
 * Draws one recommend cell: the index-th inner list of files, shown by MultiMusicItemContent at a
 * fixed width, with a click handler that opens the play dialog.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.model.FileItem

internal class RecommendRowItem(
    private val items: List<List<FileItem>>,
    private val context: Context,
    private val item: BaseMusicHomeItem,
    private val width: Float,
    private val firstItemInRowRef: FocusRequester
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val list = items[index]
        // remember keeps one handler across recompositions and rebuilds it only when context or
        // item changes.
        val onClick = remember(context, item) {
            RecommendFileClickHandler(context, item)
        }
        // Only cell 0 gets firstItemInRowRef, which is the target the row's enter handler
        // requests. Width is taken as dp, so 180f gives 180.dp.
        MultiMusicItemContent(
            list,
            onClick,
            null,
            Modifier
                .width(width.dp)
                .then(
                    if (index == 0) Modifier.focusRequester(firstItemInRowRef) else Modifier
                )
        )
    }
}
