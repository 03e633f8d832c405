/*
 * Turns a list index into a lazy-list key by passing the index and its MovieGenre to key.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieGenre

class GenreItemKey(
    val key: (Int, MovieGenre) -> Any,
    val items: List<MovieGenre>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])

}
