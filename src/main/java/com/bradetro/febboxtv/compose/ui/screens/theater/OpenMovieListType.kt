/*
 * Launches the movie-list activity for a theater home row and picks MY or COLLECT from the row's
 * type.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.TheaterHomeType
import com.bradetro.febboxtv.compose.model.TheaterMovieListItem
import com.bradetro.febboxtv.compose.vm.MovieListType
import com.bradetro.febboxtv.view.activity.MovieListActivity

class OpenMovieListType(
    private val item: BaseTheaterHomeItem,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The cast requires item to be a TheaterMovieListItem and throws ClassCastException
        // otherwise. After the cast, item.type is read without casting again.
        if ((item as TheaterMovieListItem).type == TheaterHomeType.MINE_MOVIE_LIST) {
            MovieListActivity.start(context, MovieListType.MY)
        } else if (item.type == TheaterHomeType.COLLECT_MOVIE_LIST) {
            // Any other type does nothing.
            MovieListActivity.start(context, MovieListType.COLLECT)
        }
    }
}
