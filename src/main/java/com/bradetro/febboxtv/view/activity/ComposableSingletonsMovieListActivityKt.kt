/*
 * Holds one shared composable lambda in a singleton object that draws MovieListScreen without
 * arguments.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListScreen

internal object ComposableSingletonsMovieListActivityKt {
    internal val movieListContent: @Composable () -> Unit = {
        MovieListScreen()
    }
}
