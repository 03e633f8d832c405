/*
 * Presents the next-musics screen in a full-screen bottom dialog, wrapped in the app theme.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.base.BaseComposeBottomFullScreenDialogFragment
import com.bradetro.febboxtv.compose.theme.FebBoxTheme

class NextMusicsDialogFragment : BaseComposeBottomFullScreenDialogFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            NextMusicsScreen {
                // The screen's close callback ends the dialog; allowing state loss lets dismissal
                // go ahead even after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
