/*
 * Shows search results as a five-column paged grid of file cards, headed by an optional full-width
 * section of matching articles and a label over the files. The view model's UI state picks between
 * a centered spinner and the grid. Once results arrive, one paging stream feeds the grid, its item
 * keys, the header's check for any files and the click handler. Music files open a player dialog
 * whose playlist holds the loaded music files, while other files and articles open their own
 * screens.
 */
package com.bradetro.febboxtv.compose.ui.screens.search

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.FileItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultActionBtn
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelSecondText
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.compose.util.open
import com.bradetro.febboxtv.compose.util.toShareType
import com.bradetro.febboxtv.compose.vm.SearchResultUiState
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.UserArticle
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.activity
import com.bradetro.febboxtv.view.activity.ArticleFilesActivity
import com.bradetro.febboxtv.view.activity.SearchArticleActivity
import com.taldafen.compose.grid.SimpleGridCells
import com.taldafen.compose.grid.VerticalGrid

/**
 * Fixed keys for the two header rows, so the grid can tell them apart from file items across
 * recompositions.
 */
private const val keyArticle = "article"
private const val keyAllFeb = "all feb"

/**
 * Column count of the main result grid; the article section also uses it for the threshold of its
 * "All" button.
 */
private const val colFactor = 5

/**
 * The article section is a two-column grid inside one full-width row of the main grid.
 */
private const val arColumns = 2
/**
 * Equal to arColumns, so a cell with this span takes a whole row of the article grid.
 */
private const val mainRowSpan = 2

@Composable
fun SearchResultScreen(
    viewModel: SearchResultViewModel,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen shows the newest state again once it comes back.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        when (uiState) {
            SearchResultUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp,
                    )
                }
            }

            is SearchResultUiState.Success -> {
                // A property read through a delegate can't be smart cast, so the cast is written
                // out even though this branch has already matched Success.
                val state = uiState as SearchResultUiState.Success
                // This one LazyPagingItems is shared by the grid, its keys, the header builder and
                // the click handler, so all of them see the same loaded pages.
                val items = state.filesPager.collectAsLazyPagingItems()

                PagingLazyVerticalGrid(
                    items = items,
                    columns = GridCells.Fixed(colFactor),
                    modifier = Modifier.fillMaxSize(),
                    key = { index -> fileItemKey(items, index) },
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(20.dp),
                    headerItems = { buildSearchGrid(state, items, context, viewModel) },
                    itemContent = { item ->
                        FileItemCard(
                            fileShareType = item.toShareType(),
                            filename = item.file_name ?: "",
                            isFolder = item.is_dir == 1,
                            thumb = item.thumb ?: "",
                            isCached = item.is_collect == 1,
                            quality = item.quality ?: "",
                            duration = item.durationFormat ?: "",
                            showProgress = item.video_progress != null,
                            progressPercent = item.percentFormat ?: "",
                            progressDone = item.isMediaComplete,
                            isSelected = item.showCustomThumb == 1,
                            onClick = { onFileItemClick(item, items, context) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Adds up to two full-width rows ahead of the files; on a Success with no articles and no files it
 * adds nothing.
 */
private fun LazyGridScope.buildSearchGrid(
    state: SearchResultUiState.Success,
    items: LazyPagingItems<FileItem>,
    context: Context,
    model: SearchResultViewModel,
) {
    if (state.articleList.isNotEmpty()) {
        // maxLineSpan makes the row span all five columns of the main grid.
        item(keyArticle, span = { GridItemSpan(maxLineSpan) }) {
            TopArticleContent(
                state.articleList,
                onItemClick = { item -> openArticleFiles(context, item) },
                total = state.total,
                onMoreClick = { openSearchArticles(context, model) }
            )
        }
    }

    // The label depends on the pager's count and not on state, so it appears only once at least
    // one file is available.
    if (items.itemCount > 0) {
        item(
            keyAllFeb, span = { GridItemSpan(maxLineSpan) }
        ) {
            LabelLightText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.search_all_feb)
            )
        }
    }
}

/**
 * Null avatar and username become empty strings and null share links an empty list, so the
 * activity always gets non-null arguments.
 */
private fun openArticleFiles(context: Context, article: UserArticle) {
    ArticleFilesActivity.start(
        context,
        article.avatar ?: "",
        article.username ?: "",
        article.add_time,
        article.share_links ?: arrayListOf()
    )
}

private fun openSearchArticles(context: Context, model: SearchResultViewModel) {
    // The article search opens with the keyword held by the view model, not with text taken from
    // this screen.
    SearchArticleActivity.start(context, model.keyword)
}

@Composable
private fun TopArticleContent(
    articles: List<UserArticle>,
    onItemClick: (UserArticle) -> Unit,
    total: Int,
    onMoreClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BodyText(
                text = stringResource(R.string.format_article),
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.width(10.dp))

            // This label has no click handler; the whole article list is reached only through the
            // "All" button below.
            LabelSecondText(stringResource(R.string.setting_more))
        }

        Spacer(modifier = Modifier.height(10.dp))

        VerticalGrid(
            columns = SimpleGridCells.Fixed(arColumns),
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            articles.forEach { article ->
                key(article.id) {
                    ArticleItem(
                        title = article.title ?: "",
                        username = article.username ?: "",
                        avatar = article.avatar ?: "",
                        onClick = { onItemClick(article) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .span { 1 },
                    )
                }
            }

            // The button shows when the total is greater than 4; for example a total of 4 hides
            // it, and a total of 12 shows "All (12)". The test uses the reported total, not how
            // many articles are listed here.
            if (total > colFactor - 1) {
                Box(
                    modifier = Modifier
                        .span { mainRowSpan },
                    contentAlignment = Alignment.Center
                ) {
                    DefaultActionBtn(
                        text = "${stringResource(R.string.all)} ($total)",
                        onClick = onMoreClick,
                        modifier = Modifier.width(300.dp)
                    )
                }
            }
        }
    }
}

@Suppress("kotlin:S6519")
@Composable
private fun ArticleItem(
    title: String,
    username: String,
    avatar: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CardContainer(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 10.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight gives the title whatever width is left after the avatar and username, and
            // one line keeps long titles from pushing them out.
            BodyText(title, modifier = Modifier.weight(1f), maxLines = 1)

            Spacer(modifier = Modifier.width(5.dp))

            UserAvatar(
                username,
                avatar,
                Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(5.dp))

            LabelLightText(
                text = username
            )
        }
    }
}

/**
 * Picks the action by the clicked file's name: music files open the player dialog, and all other
 * files go to the generic open handler.
 */
private fun onFileItemClick(
    item: FileItem,
    lazyItems: LazyPagingItems<FileItem>,
    context: Context
) {
    if (CommonUtils.isMusicFile(item.file_name)) {
        // The snapshot holds only the pages loaded so far, so the playlist lacks music files that
        // haven't been paged in yet; with 3 of 10 songs loaded, the list has 3 entries.
        val files = lazyItems.itemSnapshotList.items.toList()
        val mFile = ArrayList<FileItem>()
        files.forEach {
            // Non-music files are dropped, so the playlist keeps the music files in grid order,
            // the clicked one among them.
            if (CommonUtils.isMusicFile(it.file_name)) mFile.add(it)
        }

        // If the context gives no activity or fragment manager, the click does nothing.
        context.activity?.supportFragmentManager?.let {
            MusicPlayDialogFragment.show(
                it,
                MusicFiles.MusicWithFiles(item, files = mFile)
            )
        }
    } else {
        // Folders, videos and other non-music files are handled by the open extension with the
        // same context.
        item.open(context)
    }
}

// Items that are not loaded yet fall back to their position as the key
fun fileItemKey(
    lazyItems: LazyPagingItems<FileItem>,
    index: Int,
) = lazyItems.peek(index)?.uuid ?: index
