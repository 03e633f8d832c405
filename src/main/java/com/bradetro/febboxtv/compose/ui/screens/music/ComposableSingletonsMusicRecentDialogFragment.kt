/*
 * Shows recently played music as a paged grid: audio files fill one of three columns and day
 * labels take a whole row, and tapping a file opens a play dialog. composeRecentScreen gets
 * MusicRecentViewModel through Hilt and collects its pager into LazyPagingItems. That same items
 * object goes to the span factory, to each grid cell and to the click handler, so spans, content
 * and the play queue all read one paging state.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.layout.BoxScope
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.AudioFileItem
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.music.DayTimeLabel
import com.bradetro.febboxtv.compose.vm.music.MusicRecentViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity

object ComposableSingletonsMusicRecentDialogFragment {

    /**
     * Caller must pass a FileItem, since the cast throws otherwise; the grid only wires this to
     * the FileItem branch.
     */
    fun openMusicPlayDialog(context: Context, item: Any, items: LazyPagingItems<Any>) {
        val file = item as FileItem

        // The queue is built from the pages loaded so far, with labels dropped, e.g. [label, A, B,
        // label, C] becomes [A, B, C], so files on unloaded pages are not queued.
        val musicFiles = items.itemSnapshotList.items.mapNotNull {
            if (it is FileItem) it else null
        }

        // Get the FragmentActivity context
        context.getActivity()?.supportFragmentManager?.let {
            // If no activity or fragment manager is found, the safe calls skip this block and no
            // dialog appears.
            MusicPlayDialogFragment
                .newInstance(MusicFiles.MusicWithFiles(file = file, files = musicFiles))
                .show(it, MusicPlayDialogFragment::class.simpleName)
        }
    }

    /**
     * Uses peek so computing a span does not itself trigger loading of more pages.
     */
    fun getGridItemSpan(
        items: LazyPagingItems<Any>,
        scope: LazyGridItemSpanScope,
        i: Int
    ): GridItemSpan {
        // A placeholder (null) or a DayTimeLabel falls to the else branch, so with three fixed
        // columns it takes all 3 cells and starts its own row.
        return when (items.peek(i)) {
            is FileItem -> GridItemSpan(1)
            else -> GridItemSpan(scope.maxLineSpan) // Full span for non-grid items
        }
    }

    @Composable
    fun composeRecentScreen() {
        val context = LocalContext.current

        // The view model comes from the current ViewModelStoreOwner, so its pager survives
        // recomposition.
        val viewModel: MusicRecentViewModel = hiltViewModel()
        // Items refresh as the pager emits, and every consumer below reads this one instance.
        val items = viewModel.pager.collectAsLazyPagingItems()

        Surface(modifier = Modifier.fillMaxSize()) {
            composeRecentContent(items, context, this)
        }
    }

    @Composable
    private fun composeRecentContent(
        items: LazyPagingItems<Any>,
        context: Context,
        scope: BoxScope
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top, // Arrange title and list vertically
            horizontalAlignment = Alignment.Start // Align title on the left
        ) {
            // 1. Title Bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceTint) // Background color for title bar
                    .height(80.dp) // Fixed height
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The header always shows the same string resource, whatever dates the list holds.
                Text(
                    text = stringResource(id = R.string.today),
                    color = FebBoxTheme.colors.primaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(Alignment.CenterStart) // Center the text vertically
                )
            }

            // The span factory and the content lambda get the same index into items, so a cell's
            // width always matches what it renders.
            PagingLazyVerticalGrid(
                items = items,
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(
                    20.dp
                ),
                spanFactory = { scope, index -> getGridItemSpan(items, scope, index) },
            ) { item ->
                composeGridItem(context, items, this, item)
            }
        }
    }

    @Composable
    private fun composeGridItem(
        context: Context,
        items: LazyPagingItems<Any>,
        scope: LazyGridItemScope,
        itemData: Any
    ) {
        // Any other type, such as a placeholder, renders nothing but still takes the full-row span
        // given above.
        when (itemData) {
            is FileItem -> {
                // The name falls back in order: a title that is not null or blank, then file_name,
                // then an empty string. For example, a title of "  " shows file_name.
                AudioFileItem(
                    cover = itemData.thumb ?: "",
                    name = itemData.title.takeIf { !it.isNullOrBlank() } ?: itemData.file_name ?: "",
                    artistName = itemData.artist ?: "",
                    album = itemData.album ?: "",
                    itemClick = { openMusicPlayDialog(context, itemData, items) },
                    count = itemData.play_count
                )
            }

            is DayTimeLabel -> {
                // Labels get extra padding and a smaller font than the 28sp header, so they read
                // as section dividers.
                Text(
                    text = itemData.label,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = FebBoxTheme.colors.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            else -> {

            }
        }
    }
}
