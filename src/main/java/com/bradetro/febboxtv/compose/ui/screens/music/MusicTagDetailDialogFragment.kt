/*
 * Shows a full-screen dialog listing the audio files for one music tag, named by the "name"
 * argument given to newInstance. The Compose content collects the file list from
 * MusicTagDetailViewModel's files flow, shows the name as a header and passes the result to
 * LoadingContainer, whose retry action calls refresh. The successful list is laid out in a
 * three-column grid, and tapping an item opens MusicPlayDialogFragment with that item plus the
 * whole list.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.AudioFileItem
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.vm.music.MusicTagDetailViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicTagDetailDialogFragment : Hilt_MusicTagDetailDialogFragment() {
    companion object {
        /**
         * The "name" key must match the one read in renderContent, because the header text comes
         * only from these arguments.
         */
        fun newInstance(name: String) = MusicTagDetailDialogFragment().apply {
            arguments = bundleOf("name" to name)
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        val vm: MusicTagDetailViewModel = hiltViewModel()
        // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least
        // STARTED, so the list is not updated while the dialog is in the background.
        val state = vm.files.collectAsStateWithLifecycle()
        val context = LocalContext.current
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceTint)
                        .height(80.dp)
                        .padding(horizontal = 20.dp)

                ) {
                    // If there are no arguments or no "name" key, the header is empty rather than
                    // failing.
                    Text(
                        modifier = Modifier.align(Alignment.CenterStart),
                        text = arguments?.getString("name").orEmpty(),
                        color = FebBoxTheme.colors.primaryText,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // renderGrid is given the value as a Result.Success, so the grid is built only
                // from a successful result.
                val value = state.value
                LoadingContainer(
                    result = value,
                    onRetry = { vm.refresh() },
                    modifier = Modifier.fillMaxSize()
                ) { s ->
                    renderGrid(context, s)
                }
            }
        }
    }

    @Composable
    private fun renderGrid(
        context: Context,
        s: Result.Success<List<FileItem>>
    ) {
        // The grid has three fixed columns with 20dp gaps and padding; for example, seven files
        // fill rows of 3, 3 and 1.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The grid scope is passed in explicitly, so addGridItems can stay a plain function
            // that only registers items.
            addGridItems(s, context, this)
        }
    }

    private fun addGridItems(
        s: Result.Success<List<FileItem>>,
        context: Context,
        scope: LazyGridScope
    ) {
        // The shown title is the item's title unless it is null or blank; for example, a title of
        // "  " falls back to file_name.
        scope.itemsIndexed(s.data) { idx, item ->
            AudioFileItem(
                item.thumb.orEmpty(),
                (item.title.takeIf { !it.isNullOrBlank() } ?: item.file_name)!!,
                item.artist.orEmpty(),
                item.album.orEmpty(),
                {
                    // If the context does not resolve to an activity, or the activity has no
                    // fragment manager, the tap does nothing.
                    context.getActivity()?.let { activity ->
                        activity.supportFragmentManager?.let {
                            // The player gets the tapped item together with the full s.data list,
                            // so it has every file of this tag.
                            val frg = MusicPlayDialogFragment.newInstance(
                                MusicFiles.MusicWithFiles(
                                    item,
                                    files = s.data
                                )
                            )
                            // The tag is the player class's simple name.
                            frg.show(it, MusicPlayDialogFragment::class.simpleName)
                        }
                    }
                },
                Modifier,
                0
            )
        }
    }
}
