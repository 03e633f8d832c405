package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.tv.material3.MaterialTheme

/**
 * A composable function for displaying paging 3 data in a lazy column.
 * The [endOfPaginationContent, refreshErrorContent, appendErrorContent, emptyContent, loadingMoreContent] parameters are optional, default behaviors are provided.
 *
 * @param <T> The type of data in the lazy paging items.
 *
 * @param pagingData The lazy paging items to display.
 * @param modifier The modifier to be applied to the layout.
 * @param key A stable and unique key for the item, key of the item at the specified index, may be `null` if you don't have unique keys in the list.
 * @param endOfPaginationContent The composable content to show at the end of pagination, an optional parameter.
 * @param refreshErrorContent The composable content to show when there is an error during refresh, an optional parameter.
 * @param appendErrorContent The composable content to show if there is an error during appending data, an optional parameter.
 * @param emptyContent The composable content to show when the paging data is empty, an optional parameter.
 * @param loadingMoreContent The composable content to show when loading more data, an optional parameter.
 * @param contentPadding The padding around the content of the lazy column.
 * @param reverseLayout Whether the list should be laid out in reverse order.
 * @param verticalArrangement The vertical arrangement of the list items.
 * @param horizontalAlignment The horizontal alignment of the list items.
 * @param pagingItemContent The composable content for displaying each paging item.
 */
@Composable
fun <T : Any> PagingLazyColumn(
    pagingData: LazyPagingItems<T>, modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    endOfPaginationContent: @Composable () -> Unit = { EndOfListFooter() },
    refreshErrorContent: @Composable (error: Throwable, retry: () -> Unit) -> Unit = { error, retry ->
        DefaultRefreshErrorContent(
            message = error.message ?: "Unknown error",
            onRetry = retry
        )
    },
    appendErrorContent: @Composable (error: Throwable, retry: () -> Unit) -> Unit = { error, retry ->
        LoadMoreErrorFooter(
            message = error.message ?: "Unknown error",
            onRetry = retry
        )
    },
    loadingMoreContent: @Composable () -> Unit = { LoadMoreFooter() },
    emptyContent: @Composable () -> Unit = { DefaultEmptyContent() },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    leadingContent: LazyListScope.() -> Unit = {},
    trailingContent: LazyListScope.() -> Unit = {},
    placeholderItem: (@Composable () -> Unit)? = null,
    placeholderCount: Int = 15,
    pagingItemContent: @Composable (item: T) -> Unit
) {
    // This delegates to the indexed form and drops the index, so both share the same load-state
    // handling.
    PagingLazyColumnIndex(
        pagingData = pagingData,
        modifier = modifier,
        key = key,
        endOfPaginationContent = endOfPaginationContent,
        refreshErrorContent = refreshErrorContent,
        appendErrorContent = appendErrorContent,
        loadingMoreContent = loadingMoreContent,
        emptyContent = emptyContent,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        placeholderItem = placeholderItem,
        placeholderCount = placeholderCount,
        pagingItemContent = { _: Int, item: T ->
            pagingItemContent(item)
        },
        leadingContent = leadingContent,
        trailingContent = trailingContent
    )
}

/**
 * This chooses the layout from the refresh state: a spinner while loading, error or empty content,
 * or the paged list with a footer.
 */
@Composable
fun <T : Any> PagingLazyColumnIndex(
    pagingData: LazyPagingItems<T>, modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    endOfPaginationContent: @Composable () -> Unit = { EndOfListFooter() },
    refreshErrorContent: @Composable (error: Throwable, retry: () -> Unit) -> Unit = { error, retry ->
        DefaultRefreshErrorContent(
            message = error.message ?: "Unknown error",
            onRetry = retry
        )
    },
    appendErrorContent: @Composable (error: Throwable, retry: () -> Unit) -> Unit = { error, retry ->
        LoadMoreErrorFooter(
            message = error.message ?: "Unknown error",
            onRetry = retry
        )
    },
    loadingMoreContent: @Composable () -> Unit = { LoadMoreFooter() },
    emptyContent: @Composable () -> Unit = { DefaultEmptyContent() },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    leadingContent: LazyListScope.() -> Unit = {},
    trailingContent: LazyListScope.() -> Unit = {},
    placeholderItem: (@Composable () -> Unit)? = null,
    placeholderCount: Int = 15,
    pagingItemContent: @Composable (index: Int, item: T) -> Unit
) {
    // Only the refresh state picks the layout; append and prepend states matter only to the footer
    // below.
    val loadState = pagingData.loadState
    val refresh = loadState.refresh
    when {
        // show a loading indicator
        refresh is LoadState.Loading && (placeholderItem == null || pagingData.itemCount != 0) -> {
            // While a refresh runs with no placeholders to show, the list is replaced by a centred spinner, so leading content
            // and items already loaded are hidden, and the caller's modifier does not apply here.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 4.dp
                )
            }
        }

        else -> {
            // show place holder (for the first loading)
            if (placeholderItem != null) {
                // A refresh still loading with no items yet reaches this branch and shows the
                // placeholder list, built from placeholderItem and placeholderCount.
                if (refresh is LoadState.Loading && pagingData.itemCount == 0) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding,
                        reverseLayout = reverseLayout,
                        verticalArrangement = verticalArrangement,
                        horizontalAlignment = horizontalAlignment
                    ) {
                        leadingContent()
                        // Each placeholder is its own item without a key, so a count of zero or
                        // less adds none.
                        repeat(placeholderCount) {
                            item { placeholderItem() }
                        }
                    }
                    // This returns early so the error, empty and list branches below are not
                    // composed as well.
                    return@PagingLazyColumnIndex
                }
            }
            // show an error message or the empty content
            if (refresh is LoadState.Error || (refresh is LoadState.NotLoading && pagingData.itemCount == 0)) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The leading content stays visible above the error or empty message, in its
                    // own width-filling list with the caller's padding and arrangement.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = contentPadding,
                        reverseLayout = reverseLayout,
                        verticalArrangement = verticalArrangement,
                        horizontalAlignment = horizontalAlignment
                    ) { leadingContent() }
                    // The vertical scroll keeps a tall error or empty message reachable when it
                    // exceeds the remaining height.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.Center
                    ) {
                        when (refresh) {
                            is LoadState.Error -> {
                                // Retry here calls refresh(), which reloads from the start,
                                // because no page was loaded.
                                refreshErrorContent(refresh.error) { pagingData.refresh() }
                            }

                            is LoadState.NotLoading -> {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The empty content goes in a top-start Column, so the
                                    // centring of the enclosing Box has no effect on it.
                                    emptyContent()
                                }
                            }

                            // Unreachable, since the enclosing branch excludes Loading; it is kept
                            // only so the when on the sealed LoadState is exhaustive.
                            LoadState.Loading -> {}
                        }
                    }
                }
                // This returns early so that the paged list below is not composed too.
                return@PagingLazyColumnIndex
            }
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment
            ) {

                // Leading content is added before any item in each branch, so headers stay in
                // place across states.
                leadingContent()

                // The key lambda gets an index, not the item, so it must give one stable, unique
                // key for each index across recompositions.
                items(pagingData.itemCount, key = key) { index ->
                    val item = pagingData[index]
                    // A null item is a slot whose page is not loaded yet; reading it with get
                    // triggers that load, and nothing is drawn for it meanwhile.
                    if (item != null) {
                        pagingItemContent(index, item)
                    }
                }

                // A single footer item always follows the loaded items and shows the append state:
                // a spinner while loading, the end marker once the end is reached, or an error
                // with retry.
                item {
                    val appendState = pagingData.loadState.append
                    when (appendState) {
                        is LoadState.Loading -> {
                            loadingMoreContent()
                        }

                        is LoadState.NotLoading -> {
                            // This repeats the when check so that the smart cast to NotLoading
                            // makes endOfPaginationReached readable.
                            if (pagingData.loadState.append is LoadState.NotLoading &&
                                pagingData.loadState.append.endOfPaginationReached
                            ) {
                                endOfPaginationContent()
                            }
                        }

                        is LoadState.Error -> {
                            // Retry here calls retry(), which repeats only the failed append and
                            // keeps the items already loaded.
                            appendErrorContent(appendState.error) { pagingData.retry() }
                        }
                    }
                }

                // Trailing content is added only after the last page, so it cannot show up between
                // loaded pages and a page still to come.
                if (pagingData.loadState.append is LoadState.NotLoading &&
                    pagingData.loadState.append.endOfPaginationReached
                ) {
                    trailingContent()
                }
            }
        }
    }
}
