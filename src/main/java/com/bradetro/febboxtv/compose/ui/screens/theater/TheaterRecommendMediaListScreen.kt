/*
 * Shows the media items from the view model's pager in a full-screen grid of poster cards, and
 * each card opens that item's detail when clicked. The paging flow is collected into lazy paging
 * items, which go to the grid with a key function.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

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
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.util.toMediaDetail
import com.bradetro.febboxtv.compose.vm.TheaterRecommendMediaListViewModel

@Composable
fun TheaterRecommendMediaListScreen() {
    // hiltViewModel keeps the same instance across recompositions, so the pager is not rebuilt on
    // every redraw.
    val model = hiltViewModel<TheaterRecommendMediaListViewModel>()
    val items = model.pager.collectAsLazyPagingItems()
    // Read here during composition, because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val ctx = LocalContext.current

    Surface(Modifier.fillMaxSize()) {
        // Adaptive columns fit as many 120dp-minimum cells as space allows, for example 960dp
        // width minus 48dp padding leaves 912dp, and (912+12)/(120+12) gives 7 columns.
        PagingLazyVerticalGrid(
            items = items,
            columns = GridCells.Adaptive(120.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            // peek avoids triggering a page load while computing keys
            key = { idx -> items.peek(idx)?.key ?: "placeholder_$idx" },
        ) { item ->
            MediaItemCard(
                kind = item.type,
                poster = item.poster ?: "",
                imdbRating = item.rating.toString(),
                modifier = Modifier.fillMaxWidth(),
                onClick = { item.toMediaDetail(ctx) },
            )
        }
    }
}
