/*
 * Shows the view model's paged IMDBInfo results as a full-screen grid of cards. It follows the
 * same structure as the genre screen: a Hilt view model's pager is collected into LazyPagingItems
 * and laid out by PagingLazyVerticalGrid. Each loaded item becomes a MediaItemCard whose click
 * calls toMediaDetail with the item and Context.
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
import com.bradetro.febboxtv.compose.vm.HomeMediaListViewModel
import com.bradetro.febboxtv.model.IMDBInfo

@Composable
fun HomeMediaListScreen() {
    // hiltViewModel returns the same instance across recompositions for the current owner, so the
    // pager is not rebuilt on each recomposition.
    val viewModel: HomeMediaListViewModel = hiltViewModel()
    val context = LocalContext.current
    val pagingItems = viewModel.pager.collectAsLazyPagingItems()

    Surface(modifier = Modifier.fillMaxSize()) {
        buildHomeMediaGrid(pagingItems, context)
    }
}

@Composable
private fun buildHomeMediaGrid(
    pagingItems: LazyPagingItems<IMDBInfo>,
    context: Context
) {
    // Columns are at least 120dp wide. For example, a 912dp content width with 12dp gaps holds
    // (912 + 12) / 132 = 7 columns.
    PagingLazyVerticalGrid(
        items = pagingItems,
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier.fillMaxSize(),
        key = { index -> homeMediaItemKey(pagingItems, index) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(24.dp),
    ) { item ->
        renderHomeMediaItem(context, item)
    }
}

fun homeMediaItemKey(pagingItems: LazyPagingItems<IMDBInfo>, index: Int): Any {
    // peek does not trigger loading. While an item is still unloaded, the key falls back to
    // "placeholder_" plus its index.
    return pagingItems.peek(index)?.key ?: "placeholder_$index"
}

@Composable
private fun renderHomeMediaItem(
    context: Context,
    item: IMDBInfo
) {
    MediaItemCard(
        item.type,
        item.poster ?: "",
        item.rating.toString(),
        { openHomeMediaDetail(item, context) },
        Modifier.fillMaxWidth()
    )
}

/**
 * Kept public and separate so the click lambda only captures the item and Context.
 */
fun openHomeMediaDetail(item: IMDBInfo, context: Context) {
    item.toMediaDetail(context)
}
