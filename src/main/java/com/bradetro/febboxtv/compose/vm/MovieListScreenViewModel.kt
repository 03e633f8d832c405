/*
 * Exposes a paging flow of movie lists whose source depends on the "type" argument in the saved
 * state. The type is read once, when the view model is built. Each time the pager needs a fresh
 * source, for example on refresh, its factory calls createPagingSource, which picks the source for
 * that fixed type.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.bradetro.febboxtv.compose.data.page.CollectMovieListPagingSource
import com.bradetro.febboxtv.compose.data.page.MyMovieListPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.MovieList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class MovieListScreenViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * If the argument is absent, the screen pages the MY list.
     */
    private val type: MovieListType = savedStateHandle.get<MovieListType>("type") ?: MovieListType.MY
    val pager: Flow<PagingData<MovieList>> = Pager(
        config = getDefaultPagingConfig(20),
        pagingSourceFactory = { createPagingSource(this) }
    ).flow

    /**
     * COLLECT gets its own source; the else branch sends every other value to the MY source.
     */
    private fun createPagingSource(model: MovieListScreenViewModel): PagingSource<Int, MovieList> =
        when (model.type) {
            MovieListType.MY -> MyMovieListPagingSource()
            MovieListType.COLLECT -> CollectMovieListPagingSource()
            else -> MyMovieListPagingSource()
        }
}
