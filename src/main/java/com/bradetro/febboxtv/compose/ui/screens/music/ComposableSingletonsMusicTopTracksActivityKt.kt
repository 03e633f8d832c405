/*
 * Shows the top music tracks screen: the view model's file list is collected as lifecycle-aware
 * state and passed to LoadingContainer, which calls refresh on retry and renders the list on
 * success. On success, CommonMusicList gets three callbacks. Each looks up the activity's fragment
 * manager and opens MusicPlayDialogFragment with the whole loaded list as its files. The callbacks
 * differ only in the starting file and the shuffle flag, and each does nothing when getActivity
 * returns null.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.vm.music.MusicTopTracksViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MusicTopTracksScreen() {
  val context = LocalContext.current
  val viewModel = hiltViewModel<MusicTopTracksViewModel>()
  val coroutineScope = rememberCoroutineScope()
  // The delegated read makes every new value emitted by files recompose this screen.
  val result by viewModel.files.collectAsStateWithLifecycle()
  Surface(modifier = Modifier.fillMaxSize()) {
    renderTopTracks(viewModel, result, context, coroutineScope)
  }
}

@Composable
fun BoxScope.renderTopTracks(
  viewModel: MusicTopTracksViewModel,
  result: Result<List<FileItem>>,
  context: Context,
  coroutineScope: CoroutineScope
) {
  // The retry lambda is remembered per view model, so recomposition passes LoadingContainer the
  // same instance rather than a new one each time.
  LoadingContainer(
    result,
    remember(viewModel) {
      { refreshTracks(viewModel) }
    },
    Modifier.fillMaxSize()
  ) { successResult ->
    renderSuccessContent(context, coroutineScope, successResult)
  }
}

@Composable
private fun renderSuccessContent(
  context: Context,
  coroutineScope: CoroutineScope,
  successResult: Result.Success<List<FileItem>>
) {
  val title = stringResource(id = R.string.str_music)
  // The count is simply the size of the loaded list, so an empty result shows 0.
  val topTrackCount = successResult.data.size
  val tracksCountText = stringResource(id = R.string.str_top_tracks)
  val infoList = successResult.data
  // Keying on successResult makes a new result build new callbacks; without it they would keep the
  // list captured from the first success.
  val onMoreListItemClick = remember(context, coroutineScope, successResult) {
    { index: Int, info: FileItem ->
      playTrack(context, coroutineScope, successResult, index, info)
    }
  }
  val playFirst = remember(successResult, context, coroutineScope) {
    { playFromFirstTrack(successResult, context, coroutineScope) }
  }
  val playAllTracks = remember(successResult, context, coroutineScope) {
    { playAllTracks(successResult, context, coroutineScope) }
  }
  CommonMusicList(
    title,
    topTrackCount,
    tracksCountText,
    infoList,
    onMoreListItemClick,
    playFirst,
    playAllTracks
  )
}

private fun playFromFirstTrack(
  successResult: Result.Success<List<FileItem>>,
  context: Context,
  coroutineScope: CoroutineScope
) {
  // Guards the first() call below, which would throw NoSuchElementException on an empty list.
  if (successResult.data.isNotEmpty()) {
    val fragmentManager = context.getActivity()?.supportFragmentManager
    if (fragmentManager != null) {
      // The scope comes from rememberCoroutineScope, so a launch still pending is cancelled if the
      // screen leaves composition.
      coroutineScope.launch(Dispatchers.Default) {
        MusicPlayDialogFragment.show(
          fragmentManager,
          MusicFiles.MusicWithFiles(
            file = successResult.data.first(),
            startIndex = 0,
            startPos = 0L,
            shuffleMode = false,
            files = successResult.data
          )
        )
      }
    }
  }
}

/**
 * The tapped item is sent as file while startIndex stays 0. There is no emptiness check because
 * this path never calls first().
 */
private fun playTrack(
  context: Context,
  coroutineScope: CoroutineScope,
  successResult: Result.Success<List<FileItem>>,
  index: Int,
  info: FileItem
) {
  val fragmentManager = context.getActivity()?.supportFragmentManager
  if (fragmentManager != null) {
    coroutineScope.launch(Dispatchers.Default) {
      MusicPlayDialogFragment.show(
        fragmentManager = fragmentManager,
        musicFiles = MusicFiles.MusicWithFiles(
          file = info,
          startIndex = 0,
          startPos = 0,
          shuffleMode = false,
          files = successResult.data
        )
      )
    }
  }
}

private fun playAllTracks(
  successResult: Result.Success<List<FileItem>>,
  context: Context,
  coroutineScope: CoroutineScope
) {
  // Same empty-list guard as in playFromFirstTrack, again protecting first().
  if (successResult.data.isNotEmpty()) {
    val fragmentManager = context.getActivity()?.supportFragmentManager
    if (fragmentManager != null) {
      // Same launch as playFromFirstTrack except shuffleMode is true; playback starts at the first
      // item with startIndex 0 and startPos 0.
      coroutineScope.launch(Dispatchers.Default) {
        MusicPlayDialogFragment.show(
          fragmentManager,
          MusicFiles.MusicWithFiles(
            file = successResult.data.first(),
            startIndex = 0,
            startPos = 0L,
            shuffleMode = true,
            files = successResult.data
          )
        )
      }
    }
  }
}

/**
 * This is the action that LoadingContainer runs when it asks for the list to be loaded again.
 */
private fun refreshTracks(viewModel: MusicTopTracksViewModel) {
  viewModel.refresh()
}
