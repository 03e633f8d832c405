/*
 * Shows the music play screen as a dialog and starts playback for the files it was given. show
 * builds the fragment through newInstance, which stores the MusicFiles in the arguments under
 * "musicFiles". onViewCreated reads that same key back and passes the value to
 * MusicPlayService.startPlay. Both places must use the same key string.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.service.MusicPlayService
import com.bradetro.febboxtv.service.model.MusicFiles
import dagger.hilt.android.AndroidEntryPoint

@Composable
fun musicPlayScreenContent() {
    MusicPlayScreen()
}

@AndroidEntryPoint
class MusicPlayDialogFragment : Hilt_MusicPlayDialogFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            musicPlayScreenContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or the key is missing, this is null and no playback is
        // started.
        val musicFiles = arguments?.getParcelable<MusicFiles>("musicFiles")
        musicFiles?.let {
            MusicPlayService.startPlay(requireContext(), it)
        }
    }

    companion object {
        fun newInstance(musicFiles: MusicFiles): MusicPlayDialogFragment {
            return MusicPlayDialogFragment().apply {
                // The value is kept in arguments rather than a field, so it survives when the
                // system recreates the fragment.
                arguments = bundleOf("musicFiles" to musicFiles)
            }
        }

        fun show(fragmentManager: FragmentManager, musicFiles: MusicFiles) {
            val dialog = newInstance(musicFiles)
            dialog.show(fragmentManager, "MusicPlayDialogFragment")
        }
    }
}
