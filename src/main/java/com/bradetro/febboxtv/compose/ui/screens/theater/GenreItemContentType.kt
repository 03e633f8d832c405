/*
 * Gives every index the content type null, after looking up that index in the genre list.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MovieGenre

class GenreItemContentType(val items: List<MovieGenre>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
