/*
 * Shows the view model's paged IMDBInfo results as a full-screen grid of cards. The screen gets a
 * Hilt view model, collects its pager into LazyPagingItems and passes them with the current
 * Context down to the grid builder. The grid keys each cell through genreMediaItemKey and draws
 * each loaded item as a MediaItemCard whose click hands the item and Context to toMediaDetail.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.util.toMediaDetail
import com.bradetro.febboxtv.compose.vm.GenreMediaListViewModel
import com.bradetro.febboxtv.model.IMDBInfo

@Composable
fun GenreMediaListScreen() {
    val viewModel: GenreMediaListViewModel = hiltViewModel()
    // Collecting here ties paging loads to this composition, and the grid reads load state and
    // items from the result.
    val pagingItems = viewModel.pager.collectAsLazyPagingItems()
    val context = LocalContext.current

    Surface(modifier = Modifier.fillMaxSize()) {
        buildGenreMediaGrid(pagingItems, context)
    }
}

@Composable
private fun buildGenreMediaGrid(
    pagingItems: LazyPagingItems<IMDBInfo>,
    context: Context
) {
    // Adaptive(120.dp) fits as many columns of at least 120dp as the width allows, counting the
    // 12dp gaps. For example, 912dp left after 24dp padding per side gives (912 + 12) / (120 + 12)
    // = 7 columns.
    PagingLazyVerticalGrid(
        items = pagingItems,
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier.fillMaxSize(),
        key = { index -> genreMediaItemKey(pagingItems, index) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(24.dp),
    ) { item ->
        renderGenreMediaItem(context, item)
    }
}

fun genreMediaItemKey(pagingItems: LazyPagingItems<IMDBInfo>, index: Int): Any {
    // peek reads without triggering a page load and returns null for an unloaded slot, so such
    // slots get a key built from their index.
    return pagingItems.peek(index)?.key ?: "genre-placeholder-$index"
}

@Composable
private fun renderGenreMediaItem(
    context: Context,
    item: IMDBInfo
) {
    MediaItemCard(
        item.type,
        item.poster ?: "",
        item.rating.toString(),
        { openGenreMediaDetail(item, context) },
        Modifier.fillMaxWidth()
    )
}

fun openGenreMediaDetail(item: IMDBInfo, context: Context) {
    item.toMediaDetail(context)
}
