package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable

/**
 * Composable entry point that shows MusicPlayScreen with no parameters.
 */
@Composable
fun musicPlayScreenContent() {
    MusicPlayScreen()
}
