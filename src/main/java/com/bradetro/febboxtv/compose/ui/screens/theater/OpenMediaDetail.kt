/*
 * Opens the detail screen for a tapped IMDBInfo and chooses the activity by the entry's numeric
 * type.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.activity.MovieDetailActivity
import com.bradetro.febboxtv.view.activity.TvShowsDetailActivity

class OpenMediaDetail(private val context: Context) : (IMDBInfo) -> Unit {

    override fun invoke(info: IMDBInfo) {
        // Type 1 goes to the movie screen, and type 3 goes to the TV screen with the parent id.
        // Any other type, for example 2, goes to the TV screen with the entry's own id.
        if (info.type == 1) {
            // Null ids and null posters are passed on as empty strings.
            MovieDetailActivity.start(context, info.imdb_id ?: "", info.poster ?: "")
        } else if (info.type == 3) {
            TvShowsDetailActivity.start(context, info.parent_imdb_id ?: "", info.poster ?: "")
        } else {
            TvShowsDetailActivity.start(context, info.imdb_id ?: "", info.poster ?: "")
        }
    }
}
