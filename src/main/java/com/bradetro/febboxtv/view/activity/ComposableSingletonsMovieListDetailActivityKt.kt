/*
 * Holds one argument-free composable lambda in a singleton object that draws MovieListDetailScreen
 * wherever screen content is expected.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreen

internal object ComposableSingletonsMovieListDetailActivityKt {
    internal val movieListDetailContent: @Composable () -> Unit = {
        MovieListDetailScreen()
    }
}
