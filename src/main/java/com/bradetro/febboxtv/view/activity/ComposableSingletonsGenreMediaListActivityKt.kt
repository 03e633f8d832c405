/*
 * Holds one argument-free composable lambda in a singleton object that draws GenreMediaListScreen
 * wherever screen content is expected.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.theater.GenreMediaListScreen

internal object ComposableSingletonsGenreMediaListActivityKt {
    internal val genreMediaListContent: @Composable () -> Unit = {
        GenreMediaListScreen()
    }
}
