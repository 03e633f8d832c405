/*
 * Click handler for genre entries: every call starts GenreMediaListActivity from the context given
 * at construction, passing only the tapped genre's name.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.compose.model.MovieGenre
import com.bradetro.febboxtv.view.activity.GenreMediaListActivity

/**
 * Opens the genre list keyed by the genre name, not an id.
 */
internal class GenreMediaListClick(
    private val context: Context
) : (MovieGenre) -> Unit {

    override fun invoke(it: MovieGenre) {
        GenreMediaListActivity.start(context, it.name)
    }
}
