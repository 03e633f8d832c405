/*
 * Shows a list of similar songs from a view model and hands the chosen songs to a bound music
 * playback service before navigating back. The composable binds to the service when it enters
 * composition and unbinds on disposal, keeping the service reference in Compose state so click
 * handlers can use it once the connection arrives. The list result passes through a loading
 * wrapper that offers a retry through the view model's refresh. One click handler replaces the
 * whole queue; the other reorders the list so the picked song plays first.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel
import com.bradetro.febboxtv.service.MusicPlayService

@Composable
fun SimilarMusicsScreen(
    model: SimilarMusicsViewModel = hiltViewModel(),
    backClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the list is not updated in the
    // background.
    val state by model.musicList.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Stays null until onServiceConnected runs, so the safe calls in both click handlers do
    // nothing before the connection exists. Keying on context drops the reference if the context
    // changes.
    var boundService by remember(context) { mutableStateOf<MusicPlayService?>(null) }
    // Records whether a connection is live, so onDispose unbinds only after a successful connect.
    var bindService by remember { mutableStateOf(false) }
    val serviceConnection = remember(context) {
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The cast requires the binder to be the service's own MusicServiceBinder; any
                // other binder type throws here.
                boundService = (service as MusicPlayService.MusicServiceBinder).getService()
                bindService = true
            }

            /**
             * Clears both values, so clicks become no-ops until the system reconnects the service.
             */
            override fun onServiceDisconnected(arg0: ComponentName) {
                bindService = false
                boundService = null
            }
        }
    }
    DisposableEffect(context, serviceConnection) {
        // Bind to MusicPlayService, creating it if needed.
        context.bindService(
            Intent(context, MusicPlayService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        onDispose {
            // If the screen is disposed before onServiceConnected has run, the flag is still false
            // and the unbind call is skipped.
            if (bindService) {
                // Unbind is called inline: the remembered scope is cancelled in the same teardown,
                // so a coroutine launched there would never run.
                context.unbindService(serviceConnection)
                bindService = false
            }
        }
    }
    // A local copy lets the click lambdas capture the value from the current composition; a change
    // to boundService triggers recomposition and new lambdas.
    val service = boundService
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        LoadingContainer(
            result = state, onRetry = {
                model.refresh()
            },
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.similar_songs),
                        color = FebBoxTheme.colors.primaryText,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.weight(1.0f))
                    // Replaces the service's media items with the whole list in its shown order,
                    // then navigates back.
                    CardContainer(
                        modifier = Modifier.size(200.dp, 50.dp),
                        onClick = {
                            service?.replaceMediaItems(
                                it.data
                            )
                            backClick()
                        }
                    ) {
                    }
                }
                // Moves the clicked item to the front and keeps the others in order: for [A, B, C]
                // and a click at index 2, removing gives [A, B] and inserting C at 0 gives [C, A,
                // B].
                MusicListContent(
                    files = it.data,
                    modifier = Modifier.fillMaxSize(),
                    itemClick = { index, fileItem ->
                        val list = it.data.toMutableList()
                        list.removeAt(index)
                        val newList = list.toMutableList()
                        newList.add(0, fileItem)
                        service?.setFileItems(
                            newList
                        )
                        backClick()
                    }
                )
            }
        }
    }
}
