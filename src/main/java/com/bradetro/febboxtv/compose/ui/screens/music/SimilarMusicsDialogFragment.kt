/*
 * Shows the musics similar to one item in a full-screen bottom dialog; callers create it through
 * newInstance so the item's fid travels in the fragment arguments.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradetro.febboxtv.base.BaseComposeBottomFullScreenDialogFragment
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel

class SimilarMusicsDialogFragment : BaseComposeBottomFullScreenDialogFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            // Hilt supplies the view model from the nearest view model store owner, so it outlives
            // recomposition.
            val model: SimilarMusicsViewModel = hiltViewModel()
            SimilarMusicsScreen(model) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(fid: String): SimilarMusicsDialogFragment {
            return SimilarMusicsDialogFragment().apply {
                // Anything reading this argument back must use the same "fid" key.
                arguments = bundleOf("fid" to fid)
            }
        }
    }
}
