/*
 * Turns a key function that takes an index and a MovieList into one that takes only the index and
 * fetches the item itself.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieList

internal class MovieListItemKey(
    private val key: (Int, MovieList) -> Any,
    private val items: List<MovieList>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws for an index outside items.
        return key(index, items[index])
    }
}
