/*
 * Shows the track list of one music album inside a fragment. The album comes in through the
 * fragment arguments, and its files come from a Hilt view model as a result state.
 * LoadingContainer handles the non-success states and, on success, passes the file list to
 * CommonMusicList. Item, play and shuffle clicks each open MusicPlayDialogFragment through the
 * host activity's fragment manager, passing the album id.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumDetailViewModel
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicAlbumsDetailFragment: Hilt_MusicAlbumsDetailFragment() {

    companion object {
        /**
         * Create the fragment through this factory. OnContent reads the album back from the "data"
         * key, and a fragment built any other way has no such argument, so the !! there throws.
         */
        fun newInstance(musicAlbum: MusicAlbum): MusicAlbumsDetailFragment {
            return MusicAlbumsDetailFragment().apply {
                arguments = bundleOf("data" to musicAlbum)
            }
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            val viewModel = hiltViewModel<MusicAlbumDetailViewModel>()
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. A
            // new result triggers recomposition, and LoadingContainer then picks its state again.
            val result by viewModel.files.collectAsStateWithLifecycle()
            val context = LocalContext.current

            // remember reads the bundle once, not on every recomposition. A missing or wrong
            // "data" entry fails here with a null-pointer exception.
            val album = remember { arguments?.getParcelable<MusicAlbum>("data")!! }

            // CommonMusicList gets the album title and desc, with null turned into an empty
            // string, and data.size as the track count.
            Surface(modifier = Modifier.fillMaxSize()) {
                // onRetry calls refresh, so the container can ask for the album files again. The
                // content lambda only runs with a success result.
                LoadingContainer(
                    result = result,
                    onRetry = {
                        viewModel.refresh()
                    },
                    modifier = Modifier.fillMaxSize(),
                    content = { success ->
                        val data = success.data
                        CommonMusicList(
                            title = album.title ?: "",
                            data.size,
                            desc = album.desc ?: "",
                            files = data,
                            itemClick = { _, item ->
                                context.getActivity()?.supportFragmentManager?.let {
                                    // Only the tapped item and the album id are passed. shuffleMode
                                    // is left at its default.
                                    MusicPlayDialogFragment.show(it, MusicFiles.MusicAlbum(item, musicAlbumId = album.id))
                                }
                            },
                            playClick = {
                                if (data.isNotEmpty()) {
                                    // Play starts from the first track. The isNotEmpty guard above
                                    // keeps first() from throwing on an empty album. If
                                    // getActivity yields null, the click does nothing.
                                    context.getActivity()?.supportFragmentManager?.let {
                                        MusicPlayDialogFragment.show(it, MusicFiles.MusicAlbum(data.first(), musicAlbumId = album.id))
                                    }
                                }
                            },
                            shuffleClick = {
                                if (data.isNotEmpty()) {
                                    // This is guarded like playClick, so an empty album or a
                                    // missing activity makes shuffle do nothing.
                                    context.getActivity()?.supportFragmentManager?.let {
                                        // Same first track as playClick, but this call also passes
                                        // shuffleMode = true.
                                        MusicPlayDialogFragment.show(it, MusicFiles.MusicAlbum(data.first(), shuffleMode = true, musicAlbumId = album.id))
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }
    }

}
