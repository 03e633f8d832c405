/*
 * Draws the continue-play entry at an index. It reads that item, swaps its nullable fields for 0
 * or an empty string, and passes the values to a 220 dp wide ContinuePlayCard along with
 * remembered click and long-click wrappers.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.ui.composables.common.ContinuePlayCard
import com.bradetro.febboxtv.model.IMDBInfo

class ContinuePlayItemContent(
    val items: List<IMDBInfo>,
    val complete: Boolean,
    val itemClick: (IMDBInfo) -> Unit,
    val itemLongClick: (IMDBInfo) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val it = items[index]
        val over = it.movie_progress?.over ?: 0
        val quality = it.quality ?: ""
        val progressDesc = it.progressDesc ?: ""
        val seconds = it.movie_progress?.seconds ?: 0
        // When complete is true, the runtime passed on is 0 whatever the progress holds.
        val runtime = if (!complete) it.movie_progress?.runtime ?: 0 else 0
        val poster = it.poster ?: ""
        val title = it.title ?: ""
        // Type 1 shows the release date. Any other type shows season and episode, so season 2,
        // episode 5 gives S2E5.
        val subtitle =
            if (it.type == 1) {
                it.release_date ?: ""
            } else {
                "S${it.movie_progress?.season}E${it.movie_progress?.episode}"
            }
        // Both wrappers are remembered, keyed on the callback and the item, so recomposition
        // reuses them until either changes.
        ContinuePlayCard(
            over,
            quality,
            progressDesc,
            seconds,
            runtime,
            poster,
            title,
            subtitle,
            remember(itemClick, it) { ContinuePlayItemClick(itemClick, it) },
            remember(itemLongClick, it) { ContinuePlayItemLongClick(itemLongClick, it) },
            Modifier.width(220.dp)
        )
    }
}
