/*
 * Shows the upcoming music queue as a three-column grid on a TV screen, with repeat-mode and
 * shuffle buttons in the header. On entry it binds to MusicPlayService. Once the connection
 * callback delivers the service, it hands it to NextMusicsViewModel, and the view model's uiState
 * then supplies the items, shuffle flag and repeat mode. Button and item clicks call the service
 * directly, so they do nothing until the service is connected. After a seek, the screen also
 * navigates back.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.MusicPlayMode
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.AudioFileItem
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon
import com.bradetro.febboxtv.compose.vm.music.NextMusicsViewModel
import com.bradetro.febboxtv.service.MusicPlayService

@Composable
fun NextMusicsScreen(
    viewModel: NextMusicsViewModel = hiltViewModel(),
    backClick: () -> Unit
) {
    // The screen reads uiState.value during composition, so each new state recomposes it;
    // collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This is keyed on context, so a new context starts with no service until its own binding
    // connects.
    val playService: MutableState<MusicPlayService?> = remember(context) { mutableStateOf(null) }
    // Only the connection callbacks and the dispose block write this flag. It decides whether
    // disposal calls unbindService.
    val serviceBound: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The connection is remembered so the same object goes to both bindService and unbindService;
    // the system matches a binding by its connection object.
    val connection =
        remember(context) {
            object : ServiceConnection {
                override fun onServiceConnected(className: ComponentName, service: IBinder) {
                    // The binder is cast to MusicPlayService.MusicServiceBinder, and its
                    // getService result is stored. Writing playService recomposes the screen so
                    // that isBound becomes true.
                    playService.value = (service as MusicPlayService.MusicServiceBinder).getService()
                    serviceBound.value = true
                }
                override fun onServiceDisconnected(arg0: ComponentName) {
                    // Both values are cleared here, so isBound turns false and every click handler
                    // skips the service until it reconnects.
                    serviceBound.value = false
                    playService.value = null
                }
            }
        }

    // If context or connection changes, the previous binding is disposed before the new bind runs.
    DisposableEffect(context, connection) {
        val intent = Intent(context, MusicPlayService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        onDispose { if (serviceBound.value) {
            // The unbind runs inside disposal: the remembered scope is cancelled in the same
            // teardown, so a coroutine launched there would never run. serviceBound is reset so a
            // second disposal does not unbind twice.
            context.unbindService(connection)
            serviceBound.value = false
        } }
    }

    // The service is read once per composition, and the click lambdas below capture this value.
    val service = playService.value
    val isBound = service != null

    // This is keyed on isBound, so the view model gets the service each time it goes from null to
    // connected. A disconnect reruns the effect, but nothing is sent.
    LaunchedEffect(isBound) {
        service?.let {
            viewModel.setService(it)
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.str_next_plays),
                    color = FebBoxTheme.colors.primaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )

                // The weighted spacer takes up the free width and pushes the buttons to the right
                // end of the header.
                Spacer(Modifier.weight(1f))

                // Play mode action buttons
                val shuffleModeEnabled = uiState.value.shuffleModeEnabled
                // getPlayMode on ALL_LOOP turns the raw repeat value in the state into a
                // MusicPlayMode, and that value decides which mode button is highlighted.
                val repeatMode = MusicPlayMode.ALL_LOOP.getPlayMode(uiState.value.repeatMode)

                // Clicks go straight to the service. The highlight only changes once the view
                // model publishes a new uiState.
                ActionButtons(
                    shuffleModeEnabled = shuffleModeEnabled,
                    repeatMode = repeatMode,
                    onRepeatModeChange = { newMode ->
                        service?.let {
                            // The mode's underlying mode value is passed, not the enum itself.
                            it.changeRepeatMode(newMode.mode)
                        }
                    },
                    onToggleShuffle = {
                        service?.let {
                            it.toggleShuffleMode()
                        }
                    }
                )
            }

            // The item's grid index is passed to seekToPosition as the media item index, starting
            // at 0 ms. backClick runs even when no service is bound.
            MusicFileListContent(uiState.value.mediaItems, itemClick = { index ->
                service?.let {
                    it.seekToPosition(index, 0L)
                }
                backClick.invoke()
            }, modifier = Modifier)

        }
    }
}

@Composable
private fun ActionButtons(
    shuffleModeEnabled: Boolean,
    repeatMode: MusicPlayMode,
    onRepeatModeChange: (MusicPlayMode) -> Unit,
    onToggleShuffle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Repeat mode buttons
        MusicPlayMode.entries.forEach { mode ->
            ActionButtonItem(
                mode = mode,
                isSelected = repeatMode == mode,
                onClick = { onRepeatModeChange(mode) },
            )
            // Each mode button is followed by 20 dp. Together with the spacer below, this leaves
            // 40 dp before the shuffle button.
            Spacer(Modifier.width(20.dp))
        }

        Spacer(Modifier.width(20.dp))

        // The shuffle card uses the same 85×50 dp size as the mode cards.
        CardContainer(
            modifier = modifier.size(width = 85.dp, height = 50.dp),
            onClick = onToggleShuffle,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The icon is yellow while shuffle is on, and the theme's onSurface color while it
                // is off.
                val tintColor =
                    if (shuffleModeEnabled) colorResource(R.color.tv_yellow_main) else MaterialTheme.colorScheme.onSurface

                ImmutableIcon(
                    modifier = Modifier.size(24.dp),
                    id = R.drawable.ic_shuffle_24dp,
                    tint = tintColor,
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
private fun ActionButtonItem(
    mode: MusicPlayMode,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier = modifier.size(width = 85.dp, height = 50.dp),
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only the selected mode is tinted yellow; the others use onSurface.
            val tintColor =
                if (isSelected) colorResource(R.color.tv_yellow_main) else MaterialTheme.colorScheme.onSurface

            ImmutableIcon(
                modifier = Modifier.size(24.dp),
                id = mode.iconId,
                tint = tintColor,
                contentDescription = null
            )
        }
    }
}

@Composable
private fun MusicFileListContent(
    musicFilesResult: List<MediaItem>,
    itemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The grid has three fixed columns, so 7 items give rows of 3, 3 and 1, with 20 dp padding and
    // gaps.
    LazyVerticalGrid(
        modifier = modifier.fillMaxSize(),
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // itemsIndexed gives each item's position in mediaItems, and a click passes that position
        // up to itemClick.
        itemsIndexed(musicFilesResult) { index, item ->
            AudioFileItem(
                cover = item.mediaMetadata.artworkUri.toString(),
                name = item.mediaMetadata.title.toString(),
                artistName = item.mediaMetadata.artist.toString(),
                album = item.mediaMetadata.albumTitle.toString(),
                itemClick = { itemClick.invoke(index) }
            )
        }
    }
}
