/*
 * Shows a full-screen grid of movie lists that are paged in from a Hilt-provided view model, with
 * each card opening that list's detail screen. MovieListScreen turns the view model's pager into
 * LazyPagingItems. MovieListGrid lays those items out in an adaptive grid. Each item becomes a
 * MovieListItemCard, and its click starts MovieListDetailActivity with the list's id.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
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
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.ui.composables.MovieListItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.MovieListScreenViewModel
import com.bradetro.febboxtv.view.activity.MovieListDetailActivity

@Composable
fun MovieListScreen() {
    val model = hiltViewModel<MovieListScreenViewModel>()
    // The context is read here during composition and passed down because the click lambda runs
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    val items = model.pager.collectAsLazyPagingItems()

    Surface(modifier = Modifier.fillMaxSize()) {
        MovieListGrid(items = items, context = context)
    }
}

@Composable
private fun BoxScope.MovieListGrid(
    items: LazyPagingItems<MovieList>,
    context: Context
) {
    // Adaptive(200.dp) fits as many columns as the width allows. For example, 960dp minus 48dp of
    // padding leaves 912dp, and (912+12)/(200+12) gives 4 columns.
    PagingLazyVerticalGrid(
        items = items,
        columns = GridCells.Adaptive(200.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        // Items not yet loaded fall back to a key from their position
        key = { items.peek(it)?.id ?: "placeholder_$it" },
        itemContent = { this.MovieListGridItem(context, it) }
    )
}

@Composable
private fun LazyGridItemScope.MovieListGridItem(
    context: Context,
    item: MovieList
) {
    // The card is fixed at 200dp, matching the minimum cell width, so wider cells leave spare
    // space instead of stretching the card.
    MovieListItemCard(
        item.movie_count,
        item.cover,
        item.name,
        { context.openMovieDetail(item) },
        modifier = Modifier.width(200.dp)
    )
}

/**
 * Only the list's id is handed to the activity, so the detail screen gets nothing else from this
 * item.
 */
private fun Context.openMovieDetail(item: MovieList) {
    MovieListDetailActivity.start(this, item.id)
}
