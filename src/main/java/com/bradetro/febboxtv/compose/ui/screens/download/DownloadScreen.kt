/*
 * Renders the TV download manager screen: a top action bar over a two-column grid of in-progress
 * and finished downloads, both driven by DownloadViewModel. DownloadScreen collects the view
 * model's uiState and topState flows. It passes those State holders, the Context and a coroutine
 * scope down to the bar and the grid. Bar clicks go back into the view model (edit mode, select
 * all, delete) or to DownloadFileService, while pause-all launches a coroutine over a snapshot of
 * the downloading list. DownloadFileItem draws one cell, choosing overlays and text lines from the
 * integer status and progress it is given.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ShapeDefaults
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage
import com.bradetro.febboxtv.compose.ui.composables.common.BodyMainText
import com.bradetro.febboxtv.compose.ui.composables.common.BodyRedText
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.DownloadStatus
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.LabelSecondText
import com.bradetro.febboxtv.compose.ui.composables.common.TagText
import com.bradetro.febboxtv.compose.vm.DownloadTopState
import com.bradetro.febboxtv.compose.vm.DownloadUiState
import com.bradetro.febboxtv.compose.vm.DownloadViewModel
import com.bradetro.febboxtv.livedata.FocusDownloadIconLiveData
import com.bradetro.febboxtv.service.DownloadFileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
 * lifecycle is below STARTED and the screen shows the latest values when it returns.
 */
@Composable
fun DownloadScreen() {
    val context = LocalContext.current
    val vm: DownloadViewModel = hiltViewModel()
    val state = vm.uiState.collectAsStateWithLifecycle()
    val topState = vm.topState.collectAsStateWithLifecycle()
    // The scope belongs to this composition, so coroutines launched from it by pause/start-all are
    // cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()
    Surface(modifier = Modifier.fillMaxSize()) {
        // Surface's content lambda runs in a BoxScope, which is passed on as boxScope.
        downloadScreenContent(context, vm, topState, state, scope, this)
    }
}

/**
 * Receives the State holders rather than their values, so the click lambdas read topState and
 * state when the click happens, not when the screen was composed.
 */
@Composable
private fun downloadScreenContent(
    context: Context,
    vm: DownloadViewModel,
    topState: State<DownloadTopState>,
    state: State<DownloadUiState>,
    scope: CoroutineScope,
    boxScope: BoxScope
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Enter-edit and exit-edit both call toggleEdit; TopAction chooses which one to wire from
        // topState.edit, so the button label and the action come from the same flag.
        TopAction(
            onDeleteClick = {
                showDownloadFileItemDeleteOrNothing(context, vm)
            },
            onExitEditClick = {
                exitEditMode(vm)
            },
            onEnterEditClick = {
                enterEditMode(vm)
            },
            onPauseAllClick = {
                togglePauseAll(scope, state, topState, context)
            },
            onKeyUp = {
                requestFocusDownloadIcon()
            },
            onSelectAllClick = {
                toggleAllSelection(vm)
            },
            state = topState.value
        )

        // Fixed(2) puts two cells in every row, which is why the downloaded label below has to
        // span the whole line.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(vertical = 30.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            addDownloadGridItems(state, topState, vm, context, this)
        }
    }
}

/**
 * The selection is copied into a new ArrayList before it reaches the service, so the service keeps
 * its own list even though deleteSelect runs on the view model right afterwards.
 */
private fun showDownloadFileItemDeleteOrNothing(context: Context, vm: DownloadViewModel) {
    DownloadFileService.deleteDownload(context, ArrayList(vm.selectFiles))
    vm.deleteSelect()
}

private fun togglePauseAll(
    scope: CoroutineScope,
    state: State<DownloadUiState>,
    topState: State<DownloadTopState>,
    context: Context
) {
    // The same pauseAll flag that labels the button as Start All picks the branch. For example,
    // with pauseAll true, items whose status is 6 are skipped and the rest go to
    // toggleFilesWithDelay.
    val pauseAll = topState.value.pauseAll
    if (pauseAll) {
        // Filtering runs now on the current list, and the coroutine works on this copy even if
        // uiState emits a new list while it runs.
        val downloadingFiles = ArrayList(state.value.downloadingFiles.filter { it.status != 6 })
        scope.launch { toggleFilesWithDelay(downloadingFiles, context) }
    } else {
        // In the opposite branch, items with status 2 are left out and the rest go to
        // toggleFilesWithDelayAgain.
        val downloadingFiles = ArrayList(state.value.downloadingFiles.filter { it.status != 2 })
        scope.launch { toggleFilesWithDelayAgain(downloadingFiles, context) }
    }
}

/**
 * Emits the downloading section first. Only if there are finished files does it then emit a
 * full-width label followed by those items. Both sections live in one grid, so item keys must be
 * unique across both lists together.
 */
private fun addDownloadGridItems(
    state: State<DownloadUiState>,
    topState: State<DownloadTopState>,
    vm: DownloadViewModel,
    context: Context,
    scope: LazyGridScope
) {
    if (state.value.downloadingFiles.isNotEmpty()) {
        val downloadingFiles = state.value.downloadingFiles
        // Each cell is keyed by its fid, so the grid can keep track of a cell and its focus when
        // the list is updated or reordered.
        scope.items(downloadingFiles.size, key = { downloadingFiles[it].fid ?: "" }) { index ->
            // The cell shows the edit tick from the item's selection and routes its click through
            // the view model.
            DownloadGridItemContent(downloadingFiles, topState, vm, context)(this, index)
        }
    }

    if (state.value.completeFiles.isNotEmpty()) {
        // maxLineSpan equals the two columns here, so the label takes a whole row instead of
        // sitting beside a card.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            invokeDownloadedLabel()
        }

        val completeFiles = state.value.completeFiles
        scope.items(completeFiles.size, key = { completeFiles[it].fid ?: "" }) { index ->
            DownloadGridItemContent(completeFiles, topState, vm, context)(this, index)
        }
    }
}

@Composable
private fun invokeDownloadedLabel() {
    BodyText(text = stringResource(id = R.string.downloaded))
}

private fun enterEditMode(vm: DownloadViewModel) {
    vm.toggleEdit()
}

private fun exitEditMode(vm: DownloadViewModel) {
    vm.toggleEdit()
}

private fun toggleAllSelection(vm: DownloadViewModel) {
    vm.toggleSelectAll()
}

/**
 * postValue hands the value to the main thread asynchronously, so observers of
 * FocusDownloadIconLiveData react after this key event has returned.
 */
private fun requestFocusDownloadIcon() {
    FocusDownloadIconLiveData.get().postValue(true)
}

/**
 * Stateless cell made of a clickable thumbnail card and a text column, with every branch driven by
 * status and progress. Status 1 draws the thumbnail plain. Any other status adds a dimming layer,
 * corner tags and an episode label, and adds DownloadStatus only for 5, 6 or 8.
 */
@Composable
internal fun DownloadFileItem(
    showIcon: Boolean,
    iconOn: Boolean,
    imageUrl: String,
    topEndTag: String,
    topStartTag: String,
    season: Int,
    episode: Int,
    title: String,
    subtitle: String,
    sizeText: String,
    bodyText: String,
    downloaded: Long,
    progress: Long,
    status: Int,
    errorText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CardContainer(
            modifier = Modifier
                .size(150.dp)
                .aspectRatio(1.71f),
            onClick = onClick,
            shape = ClickableSurfaceDefaults.shape(shape = ShapeDefaults.Small)
        ) {
            RemoteImage(imageUrl, Modifier.fillMaxSize())
            if (status != 1) {
                // Translucent black layer over the artwork, so the tags and status drawn on top
                // stay readable.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x66000000))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                        .align(alignment = Alignment.TopStart)
                ) {
                    // Blank tags are skipped, so a missing tag never draws an empty chip.
                    if (topEndTag.isNotBlank()) {
                        TagText(topEndTag, Modifier.align(alignment = Alignment.TopEnd))
                    }
                    if (topStartTag.isNotBlank()) {
                        TagText(topStartTag, Modifier.align(alignment = Alignment.TopStart))
                    }
                }

                // A season of 0 hides the label; for example, season 2, episode 5 shows S2E5.
                // Episode is not checked, so season 1, episode 0 shows S1E0.
                if (season != 0) {
                    LabelSecondText(
                        "S${season}E$episode",
                        Modifier.align(alignment = Alignment.Center)
                    )
                }

                // The progress indicator appears only for statuses 5, 6 and 8. Other statuses
                // besides 1 get just the overlay and tags.
                if (status == 5 || status == 6 || status == 8) {
                    DownloadStatus(
                        status, downloaded, progress, Modifier
                            .size(40.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
            }

            // showIcon adds a marker in the bottom-end corner: iconOn picks the collect_n
            // drawable, otherwise collect_p.
            if (showIcon) {
                Box(
                    modifier = Modifier
                        .padding(end = 5.dp, bottom = 5.dp)
                        .align(alignment = Alignment.BottomEnd)
                ) {
                    ImmutableImage(
                        if (iconOn) {
                            R.drawable.febbox_file_collect_n
                        } else {
                            R.drawable.febbox_file_collect_p
                        },
                        Modifier.size(20.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BodyText(
                title,
                Modifier.fillMaxWidth(),
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(5.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unless status is 1, any progress other than exactly 100 shows sizeText and
                // subtitle joined by a slash, e.g. "1.2G" and "3.4G" give "1.2G/3.4G". At 100 only
                // sizeText shows.
                if (status != 1) {
                    if (progress != 100L) {
                        LabelSecondText(
                            text = "$sizeText/$subtitle"
                        )
                    } else {
                        LabelSecondText(text = sizeText)
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // Only statuses 2 and 6 add a trailing label: 2 shows the series string and 6
                    // shows bodyText. Other statuses leave just the spacer.
                    when (status) {
                        2 -> {
                            BodyMainText(
                                text = stringResource(id = R.string.series)
                            )
                        }

                        6 -> {
                            BodyMainText(
                                text = bodyText
                            )
                        }
                    }
                } else {
                    // With status 1 the line shows subtitle until progress is exactly 100, then
                    // switches to sizeText.
                    if (progress != 100L) {
                        LabelSecondText(text = subtitle)
                    } else {
                        LabelSecondText(text = sizeText)
                    }
                }
            }

            // The error line needs both status 7 and a non-blank errorText, and it wraps to at
            // most three lines.
            if (status == 7 && errorText.isNotBlank()) {
                Spacer(modifier = Modifier.height(5.dp))
                BodyRedText(text = "Error:$errorText", maxLines = 3)
            }
        }
    }
}

/**
 * Stateless bar. In edit mode it shows Remove and select-all buttons, otherwise a single
 * pause/start-all button, and it always ends with the edit toggle. Every button shares the same
 * key handler.
 */
@Composable
private fun TopAction(
    onDeleteClick: () -> Unit,
    onExitEditClick: () -> Unit,
    onEnterEditClick: () -> Unit,
    onPauseAllClick: () -> Unit,
    onKeyUp: () -> Unit,
    onSelectAllClick: () -> Unit,
    state: DownloadTopState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // D-pad up on any action hands focus back to the download icon
        val onKeyEvent: (KeyEvent) -> Boolean = {
            if (it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP &&
                it.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN
            ) {
                // Only the ACTION_DOWN of D-pad up is consumed. Returning true keeps the default
                // focus search from moving up, while every other key returns false and keeps
                // normal focus handling.
                onKeyUp.invoke()
                true
            } else {
                false
            }
        }

        // Edit mode replaces the pause-all button with Remove and select-all, so those two can
        // only be clicked while editing.
        if (state.edit) {
            CardContainer(
                modifier = Modifier.onKeyEvent(onKeyEvent),
                onClick = onDeleteClick
            ) {
                topActionSelectLabel(state, this)
            }
            Spacer(modifier = Modifier.width(20.dp))
            CardContainer(
                modifier = Modifier.onKeyEvent(onKeyEvent),
                onClick = onSelectAllClick
            ) {
                topActionSelectAllText(state, this)
            }
        } else {
            CardContainer(
                modifier = Modifier.onKeyEvent(onKeyEvent),
                onClick = onPauseAllClick
            ) {
                topActionPauseAllItem(state, this)
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
        CardContainer(
            modifier = Modifier.onKeyEvent(onKeyEvent),
            onClick = if (state.edit) {
                onExitEditClick
            } else {
                onEnterEditClick
            }
        ) {
            topActionEditLabel(state, this)
        }
    }
}

/**
 * The selected size in parentheses appears only while selectCount is not zero, so an empty
 * selection shows just the icon and the word.
 */
@Composable
private fun topActionSelectLabel(state: DownloadTopState, scope: BoxScope) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImmutableIcon(R.drawable.febbox_edit, Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(10.dp))
        BodyText(stringResource(id = R.string.remove))
        if (state.selectCount != 0) {
            Spacer(modifier = Modifier.width(5.dp))
            LabelSecondText("(" + state.sizeFormat + ")")
        }
    }
}

@Composable
private fun topActionSelectAllText(state: DownloadTopState, scope: BoxScope) {
    // Shows all_unselect while selectAll is true and all_select otherwise. The fixed 40dp height
    // plus wrapContentHeight centres the text vertically inside it.
    Text(
        text = stringResource(id = if (state.selectAll) R.string.all_unselect else R.string.all_select),
        modifier = Modifier
            .height(40.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 20.dp),
        color = FebBoxTheme.colors.primaryText,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun topActionPauseAllItem(state: DownloadTopState, scope: BoxScope) {
    // When pauseAll is true, shows the start icon with Start All, otherwise the pause icon with
    // Suspend All. This matches the branch togglePauseAll takes for the same flag.
    Row(
        modifier = Modifier
            .height(40.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImmutableIcon(
            if (state.pauseAll) {
                R.drawable.febbox_start_all
            } else {
                R.drawable.febbox_pause_all
            },
            Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        BodyText(text = if (state.pauseAll) "Start All" else "Suspend All")
    }
}

@Composable
private fun topActionEditLabel(state: DownloadTopState, scope: BoxScope) {
    // Reads finish_edit while editing and edit otherwise, in step with the callback TopAction
    // wires to this card.
    val editStringId = if (state.edit) {
        R.string.finish_edit
    } else {
        R.string.edit
    }

    Text(
        text = stringResource(id = editStringId),
        modifier = Modifier
            .height(40.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 20.dp),
        color = FebBoxTheme.colors.primaryText,
        textAlign = TextAlign.Center
    )
}
