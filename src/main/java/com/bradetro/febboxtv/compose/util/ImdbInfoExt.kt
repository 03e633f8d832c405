/*
 * Opens the detail screen matching an IMDBInfo's type.
 */
package com.bradetro.febboxtv.compose.util

import android.content.Context

import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.activity.MovieDetailActivity
import com.bradetro.febboxtv.view.activity.TvShowsDetailActivity

fun IMDBInfo.toMediaDetail(context: Context) {
    // Only type 1 opens the movie screen; any other value opens the TV screen, with null imdb_id
    // or poster passed as empty strings.
    if (this.type == 1) //movie
        MovieDetailActivity.start(
            context,
            this.imdb_id ?: "",
            this.poster ?: ""
        )
    else //tv
        TvShowsDetailActivity.start(
            context,
            this.imdb_id ?: "",
            this.poster ?: ""
        )
}
