/*
 * Click handler that opens the detail screen for a recent item: type 1 goes to
 * MovieDetailActivity, and any other type goes to TvShowsDetailActivity.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.activity.MovieDetailActivity
import com.bradetro.febboxtv.view.activity.TvShowsDetailActivity

internal class RecentItemOpenClick(
    private val context: Context
) : (IMDBInfo) -> Unit {

    override fun invoke(it: IMDBInfo) {
        if (it.type == 1) {
            // A null imdb_id or poster is passed on as an empty string rather than null.
            MovieDetailActivity.start(context, it.imdb_id ?: "", it.poster ?: "")
        } else {
            TvShowsDetailActivity.start(context, it.imdb_id ?: "", it.poster ?: "")
        }
    }
}
