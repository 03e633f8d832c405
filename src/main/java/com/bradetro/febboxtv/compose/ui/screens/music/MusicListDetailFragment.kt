/*
 * Shows one music list's files on a TV Compose screen and opens a play dialog for the chosen
 * track. The fragment reads the MusicList from its arguments and collects the view model's file
 * result in a lifecycle-aware way. It passes that result to LoadingContainer, which calls refresh
 * on retry and renders CommonMusicList once the load succeeds. Item, play and shuffle clicks each
 * build a MusicFiles.MusicList request and show MusicPlayDialogFragment through the host
 * activity's fragment manager.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicListDetailFragment : Hilt_MusicListDetailFragment() {

    companion object {
        /**
         * The list is stored under "data", the key composeContent reads back. A fragment built
         * without newInstance has no such argument, so that read fails on the non-null assertion.
         */
        fun newInstance(musicList: MusicList) = MusicListDetailFragment().apply {
            arguments = bundleOf("data" to musicList)
        }

        private fun refreshModel(model: MusicListDetailViewModel) {
            model.refresh()
        }

        @Composable
        private fun BoxScope.boxContent(
            model: MusicListDetailViewModel,
            resultState: State<Result<List<FileItem>>>,
            list: MusicList,
            context: Context
        ) {
            val result = resultState.value

            LoadingContainer(result, { refreshModel(model) }, Modifier.fillMaxSize()) { success ->
                val files = success.data ?: emptyList()
                CommonMusicList(
                    title = list.name ?: "",
                    count = files.size,
                    desc = list.desc ?: "",
                    files = files,
                    itemClick = { _, file ->
                        showItemDialog(context, list, file)
                    },
                    playClick = {
                        showFirstItemDialog(files, context, list)
                    },
                    shuffleClick = {
                        showPlaylistDialog(files, context, list)
                    }
                )
            }
        }

        /**
         * Wired to shuffle, this builds the same request as showFirstItemDialog (first file, 0,
         * 0L, the list id), except that the last flag is true.
         */
        private fun showPlaylistDialog(
            files: List<FileItem>,
            context: Context,
            list: MusicList
        ) {
            // Returns early on an empty list because files.first() would throw
            // NoSuchElementException.
            if (files.isEmpty()) return
            // If no activity can be found from the context, the click is silently ignored.
            context.getActivity()?.apply {
                MusicPlayDialogFragment.show(
                    supportFragmentManager,
                    MusicFiles.MusicList(files.first(), 0, 0L, list.id, true)
                )
            }
        }

        private fun showFirstItemDialog(
            files: List<FileItem>,
            context: Context,
            list: MusicList
        ) {
            if (files.isEmpty()) return
            context.getActivity()?.apply {
                MusicPlayDialogFragment.show(
                    supportFragmentManager,
                    MusicFiles.MusicList(files.first(), 0, 0L, list.id, false)
                )
            }
        }

        /**
         * Needs no empty check, because the clicked file is passed in directly rather than taken
         * from the list.
         */
        private fun showItemDialog(
            context: Context,
            list: MusicList,
            file: FileItem
        ) {
            context.getActivity()?.apply {
                MusicPlayDialogFragment.show(
                    supportFragmentManager,
                    MusicFiles.MusicList(file, 0, 0L, list.id, false)
                )
            }
        }

        @Composable
        private fun composeContent(fragment: MusicListDetailFragment) {
            val model: MusicListDetailViewModel = hiltViewModel()
            val resultState = model.files.collectAsStateWithLifecycle()
            // remember keeps the parsed argument across recompositions instead of reading the
            // bundle on every pass.
            val list = remember {
                fragment.arguments?.getParcelable<MusicList>("data")!!
            }
            val context = LocalContext.current
            // Surface supplies the BoxScope receiver that boxContent is declared on.
            Surface(modifier = Modifier.fillMaxSize()) {
                boxContent(model, resultState, list, context)
            }
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            composeContent(this)
        }
    }
}
