/*
 * Hosts the music screen as the fragment's Compose content, inside the app theme, in a fragment
 * marked as a Hilt entry point.
 */
package com.bradetro.febboxtv.view.page.music

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicFragment : Hilt_MusicFragment() {
    @Composable
    override fun OnContent() {
        FebBoxTheme {
            MusicScreen()
        }
    }
}
