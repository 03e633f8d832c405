/*
 * Shows a full-screen grid of paged IMDBInfo entries from a Hilt-provided view model, and tapping
 * a card hands that entry to toMediaDetail. TheaterMediaListScreen collects the pager into
 * LazyPagingItems. TheaterMediaGrid lays them out in adaptive columns of at least 120dp, with each
 * entry drawn as a MediaItemCard.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import com.bradetro.febboxtv.compose.vm.TheaterMediaListViewModel
import com.bradetro.febboxtv.model.IMDBInfo

@Composable
fun TheaterMediaListScreen() {
    val model = hiltViewModel<TheaterMediaListViewModel>()
    val items = model.pager.collectAsLazyPagingItems()
    // The context is captured during composition so the click handler, which runs outside
    // composition, can still use it.
    val context = LocalContext.current

    Surface(modifier = Modifier.fillMaxSize()) {
        TheaterMediaGrid(items = items, context = context)
    }
}

@Composable
private fun BoxScope.TheaterMediaGrid(
    items: LazyPagingItems<IMDBInfo>,
    context: Context
) {
    PagingLazyVerticalGrid(
        items = items,
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        // Items without a key use their position as a fallback key
        key = { items.peek(it)?.key ?: "placeholder_$it" },
        itemContent = { this.TheaterMediaGridItem(context, it) }
    )
}

@Composable
private fun LazyGridItemScope.TheaterMediaGridItem(
    context: Context,
    item: IMDBInfo
) {
    // The card fills its cell's width, so it grows to whatever width the adaptive column gets.
    MediaItemCard(
        item.type,
        item.poster.orEmpty(),
        item.rating.toString(),
        { context.openMediaDetail(item) },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * This is public, unlike the other helpers here, so other code can open the same detail view from
 * an IMDBInfo and a Context.
 */
fun Context.openMediaDetail(item: IMDBInfo) {
    item.toMediaDetail(this)
}
