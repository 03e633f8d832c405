/*
 * Gives a content type for each MovieList index, and that type is null for every index.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieList

internal class MovieListItemContentType(
    private val items: List<MovieList>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items.
        items[index]
        return null
    }
}
