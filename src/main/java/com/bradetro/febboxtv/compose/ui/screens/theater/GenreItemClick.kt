/*
 * Binds one MovieGenre to its click callback, as a no-argument function for the genre card.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieGenre

internal class GenreItemClick(
    val itemClick: (MovieGenre) -> Unit,
    val item: MovieGenre,
) : () -> Unit {
    override fun invoke() {
        itemClick(item)
    }
}
