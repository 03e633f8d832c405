package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicFavoriteActivity: Hilt_MusicFavoriteActivity() {

    @Composable
    override fun OnContent() {
        // The favorites screen takes its colors from this theme, so it must stay the outer
        // wrapper.
        FebBoxTheme {
            musicFavoriteScreen()
        }
    }

}
