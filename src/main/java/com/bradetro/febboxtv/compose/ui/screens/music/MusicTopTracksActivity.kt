/*
 * Shows the music top-tracks screen as a whole activity inside the app theme, with Hilt injection
 * arriving through the generated base class.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicTopTracksActivity : Hilt_MusicTopTracksActivity() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            MusicTopTracksScreen()
        }
    }
}
