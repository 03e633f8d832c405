/*
 * Shows the music station's file list on TV and opens a playback dialog when the user picks a file
 * or presses play or shuffle. The screen gets the view model from Hilt and collects its file
 * result. LoadingContainer renders the list once that result is a success. Each click finds the
 * hosting activity's fragment manager and shows MusicPlayDialogFragment with a
 * MusicFiles.MusicStation built from the chosen file. MusicStationActivity hosts the screen inside
 * the app theme.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.vm.music.MusicStationViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Compose-based music station screen using TV Material3 components.
 */
@Composable
fun MusicStationScreen() {
    val viewModel: MusicStationViewModel = hiltViewModel()
    // Collection follows the lifecycle, so the flow is only collected while the screen's lifecycle
    // is at least STARTED.
    val filesState = viewModel.files.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        ShowMusicStationContent(viewModel, filesState, context)
    }
}

private fun musicResult(filesState: State<Result<List<FileItem>>>): Result<List<FileItem>> = filesState.value

@Composable
private fun ShowMusicStationContent(
    viewModel: MusicStationViewModel,
    filesState: State<Result<List<FileItem>>>,
    context: Context
) {
    // The second argument is the retry action handed to the container. The trailing lambda
    // receives only the success case of the result.
    LoadingContainer(
        musicResult(filesState),
        { refreshMusicStation(viewModel) },
        modifier = Modifier.fillMaxSize()
    ) { success ->
        ShowMusicList(context, success)
    }
}

@Composable
private fun ShowMusicList(
    context: Context,
    success: Result.Success<List<FileItem>>
) {
    // Play and shuffle both start at the first file. Shuffle passes explicit extra arguments (0,
    // 0L, true), while play relies on the constructor's defaults.
    CommonMusicList(
        title = stringResource(R.string.file_list),
        count = success.data.size,
        desc = stringResource(R.string.empty),
        files = success.data,
        itemClick = { _, fileItem ->
            onMusicItemClick(context, fileItem)
        },
        playClick = { playFirstMusicFileNoAutoplay(success, context) },
        shuffleClick = { playFirstMusicFile(success, context) }
    )
}

private fun playFirstMusicFile(success: Result.Success<List<FileItem>>, context: Context) {
    // This guard is needed because first() throws NoSuchElementException on an empty list.
    if (success.data.isNotEmpty()) {
        // If the context does not resolve to an activity, getActivity returns null and the click
        // silently does nothing.
        getActivity(context)?.supportFragmentManager?.let { fm ->
            MusicPlayDialogFragment.show(fm, MusicFiles.MusicStation(
                success.data.first(),
                0,
                0L,
                true
            ))
        }
    }
}

private fun playFirstMusicFileNoAutoplay(success: Result.Success<List<FileItem>>, context: Context) {
    if (success.data.isNotEmpty()) {
        getActivity(context)?.supportFragmentManager?.let { fm ->
            MusicPlayDialogFragment.show(fm, MusicFiles.MusicStation(
                success.data.first()
            ))
        }
    }
}

private fun onMusicItemClick(context: Context, fileItem: FileItem) {
    // A single item click needs no empty check, because it always carries the clicked file.
    getActivity(context)?.supportFragmentManager?.let { fm ->
        MusicPlayDialogFragment.show(fm, MusicFiles.MusicStation(fileItem))
    }
}

/**
 * Delegates reloading entirely to the view model, whose new result reaches the screen through the
 * collected state.
 */
private fun refreshMusicStation(viewModel: MusicStationViewModel) {
    viewModel.refresh()
}

@AndroidEntryPoint
class MusicStationActivity : Hilt_MusicStationActivity() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            MusicStationScreen()
        }
    }
}
