/*
 * Shows a TV grid of one season's episodes with their download state, and sends each click to
 * playback, download controls or a file-choosing dialog. TvDownloadScreen gets
 * TvDownloadViewModel, collects its ui state and turns the state's pager into paging items that
 * fill a four-column grid under a season button. One screen-level boolean, shared by that button
 * and the season dialog, decides whether the dialog shows. Picking a season calls changeSeason on
 * the view model and closes the dialog. Each grid cell keeps its own popup flag, and Android
 * dialogs open through the activity's fragment manager.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage
import com.bradetro.febboxtv.compose.ui.composables.getDownloadActions
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.CenterDialog
import com.bradetro.febboxtv.compose.ui.composables.common.DownloadStatus
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.ui.composables.common.PopupActions
import com.bradetro.febboxtv.compose.util.toFileItem
import com.bradetro.febboxtv.compose.vm.TvDownloadState
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.getActivity
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.tool.NetworkUtils
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.dialog.ChooseMovieDownloadFileDialog
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog
import com.bradetro.febboxtv.view.dialog.NoBindFileDialog

@Composable
fun TvDownloadScreen() {
    val context = LocalContext.current
    val model = hiltViewModel<TvDownloadViewModel>()
    // Collection pauses while the lifecycle is below started, so the grid and season numbers
    // update only while the screen is visible.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The pager is read from the current state on each recomposition, so if the view model
    // publishes a new pager, the grid switches to it.
    val items = state.value.pager.collectAsLazyPagingItems()
    // Held here, not in the grid, because both the season button inside the grid column and the
    // dialog below read and write this flag.
    val showSeasonSelectDialog = remember { mutableStateOf(false) }
    Surface(modifier = Modifier.fillMaxSize()) {
        renderLoadingScreen(items, state, showSeasonSelectDialog, model, context)
    }
    // The dialog sits outside the Surface and leaves composition when the flag is false, so its
    // remembered season list is rebuilt on every opening.
    if (showSeasonSelectDialog.value) {
        SeasonSelectContent(
            totalSeason = state.value.totalSeason,
            itemClick = { onSeasonSelected(model, showSeasonSelectDialog, it) },
            onDismiss = { hideSeasonSelect(showSeasonSelectDialog) }
        )
    }
}

@Composable
private fun BoxScope.renderLoadingScreen(
    items: LazyPagingItems<BindEpisode>,
    state: State<TvDownloadState>,
    showSeasonSelectDialog: MutableState<Boolean>,
    model: TvDownloadViewModel,
    context: Context
) {
    // Content stays composed under the loading container; dismissing it only clears the view
    // model's loading flag through onLoadingDismissed.
    LoadingDialogContainer(
        model.loading,
        { onLoadingDismissed(model) }
    ) {
        renderEpisodeGrid(items, state, showSeasonSelectDialog, model, context)
    }
}

@Composable
private fun BoxScope.renderEpisodeGrid(
    items: LazyPagingItems<BindEpisode>,
    state: State<TvDownloadState>,
    showSeasonSelectDialog: MutableState<Boolean>,
    model: TvDownloadViewModel,
    context: Context
) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        TopAction(
            currentSeason = state.value.currentSeason,
            totalSeason = state.value.totalSeason,
            onClick = { showSeasonSelect(showSeasonSelectDialog) }
        )
        // Episodes come from paging, so cells load page by page as focus scrolls down the four
        // columns.
        PagingLazyVerticalGrid(
            items,
            columns = GridCells.Fixed(4),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            contentPadding = PaddingValues(30.dp)
        ) { episode ->
            renderEpisodeItem(model, context, episode = episode)
        }
    }
}

@Composable
private fun LazyGridItemScope.renderEpisodeItem(
    model: TvDownloadViewModel,
    context: Context,
    episode: BindEpisode
) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // Remembered per grid cell, so opening one episode's popup leaves every other cell's popup
        // closed.
        val showPopupActions = remember { mutableStateOf(false) }
        EpisodeItem(
            poster = episode.poster ?: "",
            name = episode.title ?: "",
            status = episode.downloadFile?.status ?: 3,
            episode = episode.episode,
            progress = if (episode.downloadFile?.percent != 0f) {
                ((episode.downloadFile?.percent ?: 0f) * 100).toLong()
            } else {
                // Reached only when a record exists and its percent is exactly 0f, so progress
                // switches to raw downloaded size over total size.
                episode.downloadFile!!.downloadSize
            },
            total = if (episode.downloadFile?.percent != 0f) {
                100L
            } else {
                episode.downloadFile!!.size
            },
            speed = episode.downloadFile?.speed ?: "",
            onClick = { onEpisodeClick(episode, model, context, showPopupActions) },
            modifier = Modifier.Companion.fillMaxWidth()
        )
        if (showPopupActions.value) {
            // The popup's actions are picked from the same status value the cell shows, with the
            // same fallback of 3.
            val popupActions = getDownloadActions(episode.downloadFile?.status ?: 3)
            PopupActions(
                popupActions,
                true,
                { onPopupDismissed(showPopupActions) }
            ) { index, popupAction ->
                onPopupAction(
                    context,
                    episode,
                    index,
                    popupAction
                )
            }
        }
    }
}

/**
 * Matches the tapped label against localized strings, so a label that equals none of the three
 * strings does nothing. Delete sends a one-element list; the waiting and downloading labels both
 * toggle the same download.
 */
private fun onPopupAction(context: Context, episode: BindEpisode, index: Int, popupAction: String) {
    if (popupAction == context.getString(2131886223)) {
        DownloadFileService.deleteDownload(
            context,
            arrayListOf(episode.downloadFile!!)
        )
    } else if (popupAction == context.getString(R.string.waiting) || popupAction == context.getString(
            R.string.downloading
        )
    ) {
        DownloadFileService.toggleDownload(context, episode.downloadFile!!)
    }
}

/**
 * Routes a click by the episode's state. A download with status 1 plays. Any other download status
 * opens the popup. With no download, one bound file opens the quality dialog, several open the
 * file chooser, and none opens NoBindFileDialog.
 */
private fun onEpisodeClick(
    episode: BindEpisode,
    model: TvDownloadViewModel,
    context: Context,
    showPopupActions: MutableState<Boolean>
) {
    if (episode.downloadFile != null) {
        if (episode.downloadFile?.status == 1) {
            val fid = episode.file_list?.firstOrNull()?.fid
            // Online playback needs both a connection and a fid on the first bound file; otherwise
            // the else branch starts playback with empty fid and uid strings.
            if (NetworkUtils.isConnected() && fid != null) {
                // An episode with status 1 but no bound files plays as offline.
                model.getFileInfo(fid) {
                    playEpisodeFile(context, episode, it)
                }
            } else {
                VideoPlayActivity.start(
                    context,
                    episode.downloadFile!!.toFileItem(),
                    "",
                    "",
                    false,
                    true,
                    true,
                    episode.imdb_id,
                    episode.season
                )
            }
        } else {
            showPopupActions.value = true
        }
    } else {
        // A null list and an empty list both fall through to the no-bound-file dialog.
        if (episode.file_list != null && (episode.file_list?.isNotEmpty() ?: false)) {
            if (episode.file_list?.size == 1) {
                // The first file's info is fetched before the dialog opens, because the quality
                // dialog needs the parent share fid and uid.
                model.getFileInfo(episode.file_list!!.first().fid) {
                    showQualityDialog(context, episode, model, it)
                }
            } else {
                // If the context yields no activity, the chain stops at null and no dialog is
                // shown.
                context.getActivity()?.supportFragmentManager?.run {
                    // Every listed file gets the episode poster as its thumb before the chooser
                    // opens, so the chooser can show it.
                    episode.file_list?.forEach { it.thumb = episode.poster }
                    ChooseMovieDownloadFileDialog.newInstance(
                        episode.file_list ?: arrayListOf(),
                        episode.imdb_id ?: "",
                        model.imdbId
                    ).show(
                        this,
                        "ChooseMovieDownloadFileDialog"
                    )
                }
            }
        } else {
            context.getActivity()?.supportFragmentManager?.let {
                NoBindFileDialog.newInstance(model.title).show(
                    it,
                    "NoBindFileDialog"
                )
            }
        }
    }
}

/**
 * The first file in the list is used, which matches its only caller, reached when the list has
 * exactly one entry. Missing parent share info becomes empty fid and uid strings.
 */
private fun showQualityDialog(
    context: Context,
    episode: BindEpisode,
    model: TvDownloadViewModel,
    it: FileAndParentInfo
) {
    context.getActivity()?.supportFragmentManager?.run {
        val item = episode.file_list!!.first()
        item.thumb = episode.poster
        ChooseQualityDialog.newInstance(
            item,
            it.parentShareFileInfo?.getUsefulFid() ?: "",
            it.parentShareFileInfo?.getUsefulUid() ?: "",
            episode.imdb_id ?: "",
            model.imdbId
        ).show(
            this, "ChooseQualityDialog"
        )
    }
}

private fun playEpisodeFile(
    context: Context,
    episode: BindEpisode,
    it: FileAndParentInfo
) {
    // Unlike the offline path in onEpisodeClick, fid and uid here stay null when the parent share
    // info is missing.
    VideoPlayActivity.start(
        context,
        episode.downloadFile!!.toFileItem(),
        it.parentShareFileInfo?.getUsefulFid(),
        it.parentShareFileInfo?.getUsefulUid(),
        false,
        true,
        true,
        episode.imdb_id,
        episode.season
    )
}

private fun onLoadingDismissed(model: TvDownloadViewModel) {
    model.loading = false
}

@Composable
private fun SeasonSelectContent(
    totalSeason: Int,
    itemClick: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Builds seasons 1 through totalSeason. If totalSeason is 5 the grid shows five cards; if it
    // is 0 or less, 1..0 is empty and the dialog shows an empty grid.
    val seasons = remember { (1..totalSeason).toList() }
    CenterDialog(
        onDismiss,
        DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        renderSeasonGrid(modifier, itemClick, seasons)
    }
}

@Composable
private fun renderSeasonGrid(modifier: Modifier, itemClick: (Int) -> Unit, seasons: List<Int>) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        contentPadding = PaddingValues(30.dp),
        modifier = modifier.fillMaxSize()
    ) {
        buildSeasonItems(seasons, itemClick)
    }
}

private fun LazyGridScope.buildSeasonItems(
    seasons: List<Int>,
    itemClick: (Int) -> Unit
) {
    // Each card is keyed by its season number, which is unique within 1..totalSeason, so the grid
    // keeps each card's identity when recomposing.
    items(
        count = seasons.size,
        key = { index: Int -> boxSeasonKey(seasons[index]) }
    ) { index ->
        val season = seasons[index]
        CardContainer(
            onClick = { itemClick(season) }
        ) {
            Text(
                text = "Season $season",
                modifier = Modifier
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                color = FebBoxTheme.colors.primaryText
            )
        }
    }
}

/**
 * Returns the season number itself as the lazy grid key.
 */
private fun boxSeasonKey(it: Int): Any {
    return it
}

@Composable
private fun TopAction(
    currentSeason: Int,
    totalSeason: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp, top = 20.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        CardContainer(
            onClick = onClick
        ) {
            // Appends current over total to the resource text; season 2 of 5 adds " 2/5".
            Text(
                text = stringResource(2131886612) + " $currentSeason/$totalSeason",
                modifier = Modifier
                    .Companion
                    .height(40.dp)
                    .wrapContentHeight(Alignment.Companion.CenterVertically)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Companion.Center,
                color = FebBoxTheme.colors.primaryText
            )
        }
    }
}

private fun hideSeasonSelect(state: MutableState<Boolean>) {
    state.value = false
}

private fun onSeasonSelected(
    model: TvDownloadViewModel,
    state: MutableState<Boolean>,
    it: Int
) {
    // The view model is told first; the dialog then closes whatever changeSeason does with the new
    // value.
    model.changeSeason(it)
    state.value = false
}

private fun showSeasonSelect(state: MutableState<Boolean>) {
    state.value = true
}

private fun onPopupDismissed(showPopupActions: MutableState<Boolean>) {
    showPopupActions.value = false
}

@Composable
private fun EpisodeItem(
    poster: String,
    name: String,
    status: Int,
    episode: Int,
    progress: Long,
    total: Long,
    speed: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.71f),
            onClick = onClick
        ) {
            episodeItemContent(poster, status, progress, total, speed)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Joins number and title with a dot, so episode 3 titled "Pilot" reads "3.Pilot". A title
        // that fell back to "" leaves just "3.".
        BodyText("$episode.$name", Modifier.fillMaxWidth(), maxLines = 1)
    }
}

@Composable
private fun BoxScope.episodeItemContent(
    poster: String,
    status: Int,
    progress: Long,
    total: Long,
    speed: String
) {
    RemoteImage(poster, Modifier.fillMaxWidth())
    // Status 3, which is also the fallback when there is no download record, shows the poster
    // alone with no dimming or status icon.
    if (status != 3) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress and total arrive either as a percent over 100 or as raw sizes, as chosen in
            // renderEpisodeItem.
            DownloadStatus(status, progress, total, Modifier.size(30.dp))
            // Only status 6 adds the speed text under the status icon.
            if (status == 6) {
                Spacer(modifier = Modifier.height(5.dp))
                BodyText(speed)
            }
        }
    }
}
