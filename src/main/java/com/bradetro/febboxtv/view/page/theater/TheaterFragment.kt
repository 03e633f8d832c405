/*
 * Shows the theater screen as Compose content inside a Hilt-enabled fragment, wrapping it in
 * FebBoxTheme so the screen renders under that theme.
 */
package com.bradetro.febboxtv.view.page.theater

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TheaterFragment : Hilt_TheaterFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            TheaterScreen()
        }
    }
}
