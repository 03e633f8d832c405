/*
 * Builds a TV music player screen: it binds to MusicPlayService, passes the bound service to
 * MusicPlayScreenViewModel, and draws the view model's MusicPlayUiState as cover art, title,
 * artist, an optional lyrics view, a seek bar and a row of buttons. MusicPlayScreen owns the
 * service connection. Binding starts when the composable enters composition and is undone on
 * disposal only if a connection was reported. Seek, previous, play/pause and next call the bound
 * service directly; favorite goes through the view model, and the playlist and similar buttons
 * open dialog fragments on the hosting activity. State flows down as plain values from uiState,
 * and nothing is drawn until a current track exists.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RotationPoster
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel
import com.bradetro.febboxtv.compose.vm.music.MusicPlayUiState
import com.bradetro.febboxtv.service.MusicPlayService
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.EncodingDetect
import com.bradetro.febboxtv.utils.activity
import com.zlm.hp.lyrics.LyricsReader
import com.zlm.hp.lyrics.widget.ManyLyricsView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Entry composable. By default the view model comes from hiltViewModel(), so it is scoped to the
 * current ViewModelStoreOwner rather than to this composition.
 */
@Composable
fun MusicPlayScreen(
    model: MusicPlayScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on context, so a different Context starts with an empty reference instead of keeping a
    // service obtained through another one.
    val boundService = remember(context) {
        mutableStateOf<MusicPlayService?>(null)
    }
    // Records whether onServiceConnected has fired. onDispose reads it to decide whether
    // unbindService is called.
    val bindService = remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    // Remembered per context so that bindService and unbindService receive the same
    // ServiceConnection instance; Android matches a binding by that instance.
    val serviceConnection = remember(context) {
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The cast expects the binder returned by MusicPlayService to be a
                // MusicServiceBinder. Any other IBinder type throws ClassCastException here.
                boundService.value = (service as MusicPlayService.MusicServiceBinder).getService()
                bindService.value = true
            }

            /**
             * Clearing boundService makes service null on the next composition, so the button
             * lambdas' ?. calls do nothing until a new connection arrives.
             */
            override fun onServiceDisconnected(name: ComponentName) {
                bindService.value = false
                boundService.value = null
            }
        }
    }

    // Binds when the screen enters composition and again whenever context or the connection object
    // changes. BIND_AUTO_CREATE creates the service if it is not already running.
    DisposableEffect(context, serviceConnection) {
        val intent = Intent(context, MusicPlayService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        onDispose {
            // unbindService is only attempted after a connection was reported. A dispose that
            // happens before onServiceConnected therefore skips it.
            if (bindService.value) {
                context.unbindService(serviceConnection)
                bindService.value = false
            }
        }
    }

    // Read once per composition. The lambdas passed below capture this value, and the
    // recomposition that follows a connect or disconnect hands them the new one.
    val service = boundService.value
    // Keyed on the null check rather than on the instance. The effect reruns only when the service
    // appears or disappears, so setService is called once per transition from null to non-null.
    LaunchedEffect(service != null) {
        if (service != null) {
            model.setService(service)
        }
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. While
    // stopped, the screen keeps the last collected state.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        val playbackState = uiState.uiPlaybackState
        // Returns from the Surface content lambda, leaving the surface empty until both a playback
        // state and a current track exist. MusicMainContent depends on this for its currentTrack!!
        // reads.
        if (playbackState == null || playbackState.currentTrack == null) return@Surface

        MusicMainContent(
            state = uiState,
            onSeek = { positionMs -> service?.seekToPosition(positionMs) },
            onPrevious = { service?.skipToPrevious() },
            onPlayPause = { service?.togglePlayPause() },
            onNext = { service?.skipToNext() },
            onFavorite = {
                model.toggleFavorite()
            },
            onPlaylist = {
                val nextMusicsDialogFragment = NextMusicsDialogFragment()
                context.activity?.supportFragmentManager?.let {
                    // The dialog is shown only when context.activity and its fragment manager are
                    // non-null. Otherwise the click does nothing.
                    nextMusicsDialogFragment.show(it, "NextMusicsDialogFragment")
                }
            },
            onSimilar = {
                if (uiState.uiPlaybackState?.currentTrack != null) {
                    // uiState is read through its delegate when the button is clicked, so the fid
                    // belongs to the track current at that moment. A missing fid becomes an empty
                    // string.
                    val similarMusicsDialogFragment = SimilarMusicsDialogFragment.newInstance(
                        uiState.uiPlaybackState!!.currentTrack?.fid ?: ""
                    )
                    context.activity?.supportFragmentManager?.let {
                        similarMusicsDialogFragment.show(it, "SimilarMusicsDialogFragment")
                    }
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Lays out a column. The upper row takes all leftover height (weight 1) for track info and lyrics.
 * The seek bar, two 16 dp spacers and the buttons below it keep their natural heights.
 */
@Composable
private fun MusicMainContent(
    state: MusicPlayUiState,
    onSeek: (Long) -> Unit,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onFavorite: () -> Unit,
    onPlaylist: () -> Unit,
    onSimilar: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Within the row, the info panel gets one third of the width and the lyrics or spacer
            // two thirds (weights 1 and 2). currentTrack!! relies on the caller's null check, and
            // the title falls back to file_name and then to an empty string.
            state.uiPlaybackState?.let { playback ->
                MusicFileInfo(
                    thumb = playback.currentTrack!!.thumb ?: "",
                    title = playback.currentTrack!!.title
                        ?: playback.currentTrack!!.file_name
                        ?: "",
                    artist = playback.currentTrack!!.artist ?: "",
                    playing = playback.isPlaying,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1F)
                )

                // Without a lyric file, a Spacer with the same weight and padding keeps the info
                // panel at one third of the width instead of letting it fill the row.
                if (state.lyricFile != null) {
                    LyricViewContent(
                        file = state.lyricFile,
                        playing = playback.isPlaying,
                        position = playback.currentPositionMs,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(2F)
                            .padding(start = 16.dp)
                    )
                } else {
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(2F)
                            .padding(start = 16.dp)
                    )
                }
            }

        }

        Spacer(modifier = Modifier.height(16.dp))

        // Leaves the column early when there is no playback state, so the seek bar and buttons are
        // left out while the upper row and first spacer stay.
        val playback = state.uiPlaybackState ?: return@Column
        ProgressSeekBar(
            positionMs = playback.currentPositionMs,
            durationMs = playback.durationMs,
            onSeek = onSeek,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Receives only flags and callbacks, so the button row never touches the service or view
        // model itself.
        ActionButtons(
            hasPrevious = playback.hasPreviousItem,
            playing = playback.isPlaying,
            loading = playback.loading,
            hasNext = playback.hasNextItem,
            favorite = state.favorite,
            onPrevious = onPrevious,
            onPlayPause = onPlayPause,
            onNext = onNext,
            onFavorite = onFavorite,
            onPlaylist = onPlaylist,
            onSimilar = onSimilar,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Centers a 180 dp RotationPoster, the title and the artist in one column. playing is passed to
 * RotationPoster unchanged; thumb may be an empty string when the track has none.
 */
@Composable
private fun MusicFileInfo(
    thumb: String,
    title: String,
    artist: String,
    playing: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RotationPoster(
                poster = thumb,
                playing = playing,
                modifier = Modifier.size(180.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            BodyText(title)

            Spacer(modifier = Modifier.height(16.dp))

            LabelLightText(artist)
        }
    }
}

/**
 * Lays out four 50 dp square buttons with 20 dp gaps on the left. A weighted spacer then pushes
 * the two 100×50 dp playlist and similar buttons to the right edge.
 */
@Composable
private fun ActionButtons(
    hasPrevious: Boolean,
    playing: Boolean,
    loading: Boolean,
    hasNext: Boolean,
    favorite: Boolean,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onFavorite: () -> Unit,
    onPlaylist: () -> Unit,
    onSimilar: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With no previous item, a 50 dp Spacer takes the button's place, so the middle buttons
        // keep the same horizontal position.
        if (hasPrevious) {
            CardContainer(
                modifier = Modifier.size(50.dp),
                onClick = onPrevious
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ImmutableIcon(
                        id = R.drawable.ic_previous,
                        modifier = Modifier.size(24.dp),
                        tint = FebBoxTheme.colors.primaryText
                    )
                }
            }
        } else {
            Spacer(modifier = Modifier.size(50.dp))
        }

        Spacer(modifier = Modifier.width(20.dp))

        // While loading, a 40 dp progress indicator inside a 50 dp box replaces the play/pause
        // card. onPlayPause cannot be clicked until loading is false, and the row width does not
        // change.
        if (loading) {
            Box(
                modifier = Modifier.size(50.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = FebBoxTheme.colors.primaryText,
                    strokeWidth = 3.dp
                )
            }
        } else {
            CardContainer(
                modifier = Modifier.size(50.dp),
                onClick = onPlayPause
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ImmutableIcon(
                        id = if (playing) R.drawable.ic_heart_enabled else R.drawable.ic_heart_disabled,
                        modifier = Modifier.size(24.dp),
                        tint = FebBoxTheme.colors.primaryText
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(20.dp))

        // Same placeholder rule as for previous. A 50 dp Spacer stands in when there is no next
        // item, so the favorite button does not shift left.
        if (hasNext) {
            CardContainer(
                modifier = Modifier.size(50.dp),
                onClick = onNext
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ImmutableIcon(
                        id = R.drawable.ic_next,
                        modifier = Modifier.size(24.dp),
                        tint = FebBoxTheme.colors.primaryText
                    )
                }
            }
        } else {
            Spacer(modifier = Modifier.size(50.dp))
        }

        Spacer(modifier = Modifier.width(20.dp))

        CardContainer(
            modifier = Modifier.size(50.dp),
            onClick = onFavorite
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Favorite state is shown only through the tint: a fixed ARGB color literal when
                // favorite is true, otherwise the theme's primaryText.
                ImmutableIcon(
                    id = R.drawable.ic_play_pressed,
                    modifier = Modifier.size(24.dp),
                    tint = if (favorite) Color(0xFFFF4040) else FebBoxTheme.colors.primaryText
                )
            }
        }

        // A weight 1 spacer takes all width the fixed-size children leave over, which right-aligns
        // the last two buttons.
        Spacer(modifier = Modifier.weight(1F))

        CardContainer(
            modifier = Modifier.size(100.dp, 50.dp),
            onClick = onPlaylist
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ImmutableIcon(
                    id = R.drawable.ic_playlist,
                    modifier = Modifier.size(24.dp),
                    tint = FebBoxTheme.colors.primaryText
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        CardContainer(
            modifier = Modifier.size(100.dp, 50.dp),
            onClick = onSimilar
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ImmutableIcon(
                    id = R.drawable.ic_similar,
                    modifier = Modifier.size(24.dp),
                    tint = FebBoxTheme.colors.primaryText
                )
            }
        }
    }
}

/**
 * Hosts a ManyLyricsView inside Compose. One effect loads the lyric file when its path changes,
 * and another drives play or pause from the playback flags and position.
 */
@Composable
private fun LyricViewContent(
    file: File,
    playing: Boolean,
    position: Long,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val pathKey = file.path
    val primaryTextColor = FebBoxTheme.colors.primaryText
    // Created once, because remember has no keys. Later changes to ctx or primaryTextColor do not
    // restyle the existing view; only its lyrics are reloaded when the file path changes.
    val lyricsView = remember {
        ManyLyricsView(ctx).apply {
            // Indicator, main and extra lyric font sizes all use 26 sp, converted to pixels with
            // the current context's density.
            setIndicatorFontSize(
                CommonUtils.sp2px(ctx, 26f)
            )
            setFontSize(
                CommonUtils.sp2px(ctx, 26f)
            )
            setSpaceLineHeight(
                40f, false
            )
            setPaintHLColor(
                intArrayOf(primaryTextColor.toArgb(), primaryTextColor.toArgb())
            )
            setPaintColor(
                intArrayOf(primaryTextColor.toArgb(), primaryTextColor.toArgb())
            )
            setExtraLrcFontSize(
                CommonUtils.sp2px(ctx, 26f)
            )
        }
    }

    // Runs again only when the path changes. The view is released first, then the file's encoding
    // is detected, and a new LyricsReader loads the file in that encoding before it is attached to
    // the view.
    LaunchedEffect(pathKey) {
        lyricsView.release()
        val lyricsReader = LyricsReader()
        val encode = EncodingDetect.getEncode(file)
        lyricsReader.loadLrc(file, encode)
        lyricsView.setLyricsReader(lyricsReader)
    }
    // Reruns on every change of playing or position, so while playing it calls play with each new
    // position. The Long is narrowed to Int, which holds positions up to 2,147,483,647 ms, about
    // 24.8 days.
    LaunchedEffect(playing, position) {
        if (playing) {
            lyricsView.play(position.toInt())
        } else {
            lyricsView.pause()
        }
    }

    val scrollState = rememberScrollState()
    val interactionSource = remember { MutableInteractionSource() }
    // factory returns the remembered instance, so the same view object is kept across
    // recompositions. A vertical scrollable with its own scroll state and a transparent background
    // wrap it.
    AndroidView(
        factory = { lyricsView },
        modifier = modifier
            .scrollable(
                state = scrollState,
                orientation = Orientation.Vertical,
                enabled = true,
                reverseDirection = false,
                interactionSource = interactionSource
            )
            .background(color = Color.Transparent)
    )
}

/**
 * Keeps a local slider value that follows positionMs. The value changes with drags and D-pad
 * presses, and seeks are reported through onSeek; the labels show the slider's value and the total
 * duration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProgressSeekBar(
    positionMs: Long,
    durationMs: Long,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Worked example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5,
    // so the result is 01:02:05. 125,000 ms has zero hours and gives 02:05. The modulo keeps
    // minutes and seconds below 60.
    fun formatDuration(ms: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % TimeUnit.MINUTES.toSeconds(1)
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }

    // Step used when seeking with the D-pad
    val seekStepMs = 5000L
    // Keyed on positionMs, so each new playback position creates a fresh state holding that
    // position. A value set by dragging or a key press is replaced as soon as the next position
    // arrives.
    val sliderState = remember(positionMs) { mutableFloatStateOf(positionMs.toFloat()) }
    val interactionSource = remember { MutableInteractionSource() }
    // The same interaction source is given to focusable, the Slider and the thumb. Its focus state
    // switches the thumb between the focus_border color and primaryText.
    val focused by interactionSource.collectIsFocusedAsState()

    val activeColor =
        if (focused) colorResource(R.color.focus_border) else FebBoxTheme.colors.primaryText
    val sliderColors = SliderDefaults.colors(
        thumbColor = activeColor,
        activeTrackColor = FebBoxTheme.colors.primaryText,
        inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dragging only updates the local value, and onSeek fires once through
        // onValueChangeFinished when the gesture ends. When durationMs is zero or negative the
        // range collapses to 0f..0f.
        Slider(
            value = sliderState.floatValue,
            onValueChange = { value ->
                sliderState.floatValue = value
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusable(interactionSource = interactionSource)
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only KeyDown events are handled. Left and right move by seekStepMs, clamped
                    // to the range, and seek at once. For example, 3,000 ms minus 5,000 gives 0,
                    // and 198,000 plus 5,000 with a 200,000 duration gives 200,000.
                    when (event.key) {
                        Key.DirectionLeft -> {
                            val newPosition =
                                (sliderState.floatValue.toLong() - seekStepMs).coerceAtLeast(0L)
                            sliderState.floatValue = newPosition.toFloat()
                            onSeek(newPosition)
                            // Returning true consumes the key, so the D-pad press moves the slider
                            // instead of moving focus away. Keys other than left and right return
                            // false and keep their normal handling.
                            true
                        }

                        Key.DirectionRight -> {
                            val newPosition =
                                (sliderState.floatValue.toLong() + seekStepMs).coerceAtMost(durationMs)
                            sliderState.floatValue = newPosition.toFloat()
                            onSeek(newPosition)
                            true
                        }

                        else -> false
                    }
                },
            onValueChangeFinished = {
                onSeek(sliderState.floatValue.toLong())
            },
            interactionSource = interactionSource,
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = interactionSource,
                    colors = sliderColors,
                    enabled = true,
                    thumbSize = DpSize(25.dp, 25.dp)
                )
            },
            track = {
                SliderDefaults.Track(
                    sliderState = it,
                    enabled = true,
                    colors = sliderColors,
                    drawStopIndicator = null,
                    drawTick = { _, _ -> },
                    thumbTrackGapSize = 0.dp
                )
            },
            valueRange = 0f..(if (durationMs > 0) durationMs.toFloat() else 0f),
            colors = sliderColors
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The left label follows the local slider value rather than positionMs. During a drag
            // it shows the target time before any seek is sent.
            LabelLightText(formatDuration(sliderState.floatValue.toLong()))
            LabelLightText(formatDuration(durationMs))
        }
    }
}
