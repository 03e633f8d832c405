/*
 * Shows the recent-music screen as a dialog fragment, rendered inside the app theme.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicRecentDialogFragment : Hilt_MusicRecentDialogFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            ComposableSingletonsMusicRecentDialogFragment.composeRecentScreen()
        }
    }

    companion object {
        fun newInstance(type:String): MusicRecentDialogFragment {
            return MusicRecentDialogFragment().apply {
                // The type string goes into the arguments bundle, so the system restores it when
                // it recreates the fragment.
                arguments = bundleOf("type" to type)
            }
        }
    }
}
