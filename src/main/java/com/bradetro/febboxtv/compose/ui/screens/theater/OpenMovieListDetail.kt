/*
 * Opens the detail activity of a tapped MovieList and passes only its id. The Context is captured
 * at construction and used for the start call.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.view.activity.MovieListDetailActivity

class OpenMovieListDetail(
    private val context: Context
): (MovieList) -> Unit {
    override fun invoke(list: MovieList) {
        MovieListDetailActivity.start(context, list.id)
    }
}
