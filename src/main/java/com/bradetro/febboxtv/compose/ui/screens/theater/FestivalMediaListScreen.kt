/*
 * Shows a paged grid of movie-list cards below a one-line heading, both read from a Hilt-provided
 * FestivalMediaListViewModel. The title arrives as lifecycle-aware state and the lists as
 * LazyPagingItems, which PagingLazyVerticalGrid renders. A card click passes only the list's id to
 * openMovieListDetail, which starts MovieListDetailActivity.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.ui.composables.MovieListItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.FestivalMediaListViewModel
import com.bradetro.febboxtv.view.activity.MovieListDetailActivity

/**
 * The movie lists of one festival or streaming service, under its title; a card opens the list.
 */
@Composable
fun FestivalMediaListScreen() {
    // Scoped to the nearest ViewModelStoreOwner, so its pager and title outlive recomposition
    // instead of being rebuilt.
    val viewModel: FestivalMediaListViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new title recomposes the
    // heading.
    val title by viewModel.title.collectAsStateWithLifecycle()
    val pagingItems = viewModel.pager.collectAsLazyPagingItems()
    val context = LocalContext.current

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            BodyText(text = title, modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp), maxLines = 1)
            // Keys use peek, which reads an item without triggering a page load; slots not loaded
            // yet get "placeholder_<index>", e.g. "placeholder_7". Adaptive(200.dp) fits as many
            // columns of at least 200dp as the width allows: a 960dp screen leaves 912dp after
            // padding, and (912 + 16) / (200 + 16) gives 4 columns.
            PagingLazyVerticalGrid(
                items = pagingItems,
                columns = GridCells.Adaptive(200.dp),
                modifier = Modifier.fillMaxSize(),
                key = { index -> pagingItems.peek(index)?.id ?: "placeholder_$index" },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(24.dp),
            ) { item ->
                MovieListItemCard(
                    index = item.movie_count,
                    poster = item.cover,
                    title = item.name,
                    onClick = { openMovieListDetail(context, item) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

private fun openMovieListDetail(context: Context, movieList: MovieList) {
    MovieListDetailActivity.start(context, movieList.id)
}
