/*
 * Binds a list-click callback to one MovieList so it fits where a no-argument action is expected.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieList

internal class MovieListItemClick(
    private val itemClick: (MovieList) -> Unit,
    private val item: MovieList
) : () -> Unit {
    override fun invoke() {
        itemClick(item)
    }
}
