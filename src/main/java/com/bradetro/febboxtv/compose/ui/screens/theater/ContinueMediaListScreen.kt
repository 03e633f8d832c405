/*
 * Shows the view model's paged continue-watching items as a grid of progress cards, with a loading
 * dialog over the grid. The screen collects the pager once and passes the items, the view model
 * and the Android context down through the nested render functions. The dialog's visibility is
 * viewModel.loading, and dismissing it only clears that flag. A card's play action asks the view
 * model for the last played file. The player is then started with fid and uid taken from either
 * the progress's share fields or the parent share info. The other card action opens the movie or
 * TV show detail screen depending on item.type.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.ContinuePlayCard
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.view.activity.MovieDetailActivity
import com.bradetro.febboxtv.view.activity.TvShowsDetailActivity
import com.bradetro.febboxtv.view.activity.VideoPlayActivity

/**
 * 继续观看的媒体列表
 */
@Composable
fun ContinueMediaListScreen() {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so its pager and
    // loading flag outlive recomposition.
    val viewModel: ContinueMediaListViewModel = hiltViewModel()
    // collectAsLazyPagingItems exposes the pager's flow as items that load further pages on
    // demand.
    val items = viewModel.pager.collectAsLazyPagingItems()
    val context = LocalContext.current
    
    Surface(modifier = Modifier.fillMaxSize()) {
        renderScreenContent(items, viewModel, context)
    }
}

@Composable
private fun BoxScope.renderScreenContent(
    items: LazyPagingItems<IMDBInfo>,
    viewModel: ContinueMediaListViewModel,
    context: Context
) {
    // dismissLoading only sets loading to false; it does nothing else the view model may be doing.
    LoadingDialogContainer(
        showDialog = viewModel.loading,
        onDismissRequest = { dismissLoading(viewModel) },
        modifier = Modifier.fillMaxSize()
    ) {
        renderGridContent(items, viewModel, context)
    }
}

@Composable
private fun BoxScope.renderGridContent(
    items: LazyPagingItems<IMDBInfo>,
    viewModel: ContinueMediaListViewModel,
    context: Context
) {
    PagingLazyVerticalGrid(
        items = items,
        columns = GridCells.Adaptive(180.dp),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        key = { index -> itemKey(items, index) }
    ) { item ->
        renderContinueCard(viewModel, context, item)
    }
}

@Composable
private fun LazyGridItemScope.renderContinueCard(
    viewModel: ContinueMediaListViewModel,
    context: Context,
    item: IMDBInfo
) {
    val movieProgress = item.movie_progress
    // Without progress data, the percentage and current position both fall back to 0.
    val percentage = movieProgress?.over ?: 0
    val timeDisplay = item.progressDesc.orEmpty()
    val currentSeconds = movieProgress?.seconds ?: 0
    // The runtime is passed as the total only when the view model's type is "recent"; every other
    // type gets 0.
    val totalSeconds = if (viewModel.type == "recent") {
        movieProgress?.runtime ?: 0
    } else {
        0
    }
    val coverUrl = item.poster.orEmpty()
    val title = item.title.orEmpty()
    // Type 1 items show their release date, and all others show season and episode, so season 2,
    // episode 5 gives "S2E5".
    val badgeText = if (item.type == 1) {
        item.release_date ?: ""
    } else {
        "S${movieProgress?.season}E${movieProgress?.episode}"
    }
    
    // The arguments are positional, so their order must match ContinuePlayCard's parameters. The
    // first lambda resolves and plays the item, and the second opens its details.
    ContinuePlayCard(
        percentage,
        "",
        timeDisplay,
        currentSeconds,
        totalSeconds,
        coverUrl,
        title,
        badgeText,
        { resolveAndPlay(context, viewModel, item) },
        { openDetails(item, context) },
        Modifier.fillMaxWidth()
    )
}

private fun dismissLoading(viewModel: ContinueMediaListViewModel) {
    viewModel.loading = false
}

// Items without a key fall back to a key built from their position.
fun itemKey(items: LazyPagingItems<IMDBInfo>, index: Int): Any {
    // A key that is missing or not loaded yet falls back to a position-based key, which stays the
    // same for that position across calls.
    return items.peek(index)?.key ?: "continue_media_index_$index"
}

private fun resolveAndPlay(
    context: Context,
    viewModel: ContinueMediaListViewModel,
    item: IMDBInfo
) {
    // Without progress there is nothing to resume, so the click does nothing.
    val movieProgress = item.movie_progress ?: return
    // A non-empty share_fid takes precedence and plays with the share's ids. Otherwise a non-empty
    // last_play_fid plays with ids from the parent share info. If both are empty, nothing happens.
    if (!movieProgress.share_fid.isNullOrEmpty()) {
        viewModel.getFileInfo(
            movieProgress.last_play_fid.orEmpty()
        ) { fileAndParentInfo -> playFromShare(context, viewModel, item, fileAndParentInfo) }
    } else if (!movieProgress.last_play_fid.isNullOrEmpty()) {
        viewModel.getFileInfo(
            movieProgress.last_play_fid
        ) { fileAndParentInfo -> playFromParent(context, viewModel, item, fileAndParentInfo) }
    }
}

/**
 * Plays the looked-up file with fid and uid from its parent share info, passing null for both when
 * that info is absent.
 */
fun playFromParent(
    context: Context,
    viewModel: ContinueMediaListViewModel,
    item: IMDBInfo,
    fileAndParentInfo: FileAndParentInfo
) {
    // The fifth argument is true for every view model type except "recent".
    VideoPlayActivity.start(
        context,
        fileAndParentInfo.currFileInfo,
        fileAndParentInfo.parentShareFileInfo?.getUsefulFid(),
        fileAndParentInfo.parentShareFileInfo?.getUsefulUid(),
        viewModel.type != "recent",
        true,
        imdbId = item.imdb_id,
        season = item.season
    )
}

/**
 * Uses the share_fid and from_uid stored in the item's progress instead of the parent share info.
 */
fun playFromShare(
    context: Context,
    viewModel: ContinueMediaListViewModel,
    item: IMDBInfo,
    fileAndParentInfo: FileAndParentInfo
) {
    VideoPlayActivity.start(
        context,
        fileAndParentInfo.currFileInfo,
        item.movie_progress?.share_fid,
        item.movie_progress?.from_uid,
        viewModel.type != "recent",
        true,
        imdbId = item.imdb_id,
        season = item.season
    )
}

fun openDetails(item: IMDBInfo, context: Context) {
    // Type 1 opens the movie detail screen and every other type opens the TV show screen. A null
    // imdb_id is passed as an empty string.
    if (item.type == 1) {
        MovieDetailActivity.start(context, item.imdb_id ?: "", item.poster.orEmpty())
    } else {
        TvShowsDetailActivity.start(context, item.imdb_id ?: "", item.poster.orEmpty())
    }
}
