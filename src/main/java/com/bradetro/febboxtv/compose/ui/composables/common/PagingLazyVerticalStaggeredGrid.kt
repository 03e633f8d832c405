/*
 * Shows paged data in a vertical staggered grid and picks its layout from the Paging refresh state
 * and the item count: a centered spinner, a grid of placeholder cells, an error or empty message
 * below the extra header items, or the loaded items followed by a full-width footer.
 * PagingLazyVerticalStaggeredGrid only adapts an item-only callback to
 * PagingLazyVerticalStaggeredGridIndex, which does all the work. extraBlock is emitted first in
 * every grid branch, so header items stay visible during placeholders, on error or empty, and with
 * content.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.tv.material3.MaterialTheme

/**
 * Forwards every argument unchanged and drops the index from the item callback. Every slot is
 * passed explicitly, so the Index variant's own defaults never apply through this entry point; the
 * defaults declared here are used instead.
 */
@Composable
fun <T : Any> PagingLazyVerticalStaggeredGrid(
    pagingData: LazyPagingItems<T>,
    columns: StaggeredGridCells,
    modifier: Modifier = Modifier,
    keyFactory: ((index: Int) -> Any)? = null,
    verticalItemSpacing: Dp = Dp.Hairline,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    appendEndContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.noMoreContent,
    errorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.errorContent,
    appendErrorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.loadMoreErrorContent,
    appendLoadingContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.loadingMoreContent,
    emptyContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.emptyContent,
    extraBlock: LazyStaggeredGridScope.() -> Unit = {},
    placeholderCount: Int = 30,
    placeholderContent: (@Composable (index: Int) -> Unit)? = null,
    pagingItemContent: @Composable (item: T) -> Unit
) {
    PagingLazyVerticalStaggeredGridIndex(
            pagingData = pagingData,
            columns = columns,
            modifier = modifier,
            keyFactory = keyFactory,
            verticalItemSpacing = verticalItemSpacing,
            horizontalArrangement = horizontalArrangement,
            contentPadding = contentPadding,
            appendEndContent = appendEndContent,
            errorContent = errorContent,
            appendErrorContent = appendErrorContent,
            appendLoadingContent = appendLoadingContent,
            emptyContent = emptyContent,
            extraBlock = extraBlock,
            placeholderCount = placeholderCount,
            placeholderContent = placeholderContent,
            pagingItemContent = { _, item -> pagingItemContent(item) }
    )
}

/**
 * The layout is chosen again on each recomposition as the paging state changes. keyFactory
 * receives the item index, not the item, and placeholderCount sets how many placeholder cells are
 * drawn.
 */
@Composable
fun <T : Any> PagingLazyVerticalStaggeredGridIndex(
        pagingData: LazyPagingItems<T>,
        columns: StaggeredGridCells,
        modifier: Modifier = Modifier,
        keyFactory: ((index: Int) -> Any)? = null,
        verticalItemSpacing: Dp = Dp.Hairline,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        appendEndContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.secondNoMoreContent,
        errorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.secondErrorContent,
        appendErrorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.secondLoadMoreErrorContent,
        appendLoadingContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.secondLoadingMoreContent,
        emptyContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalStaggeredGridKt.secondEmptyContent,
        extraBlock: LazyStaggeredGridScope.() -> Unit = {},
        placeholderCount: Int = 30,
        placeholderContent: (@Composable (index: Int) -> Unit)? = null,
        pagingItemContent: @Composable (index: Int, item: T) -> Unit
) {
    // Only the refresh state picks the layout; the append state is read separately for the footer.
    val state = pagingData.loadState.refresh
    when {
        // Loading shows the spinner when there is no placeholder composable or items already
        // exist. For example, a refresh with 20 loaded items hides the grid behind the spinner.
        // This Box ignores the caller's modifier.
        state is LoadState.Loading && (placeholderContent == null || pagingData.itemCount > 0) -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp
                )
            }
        }

        else -> {
            // Given the first branch, this holds only when placeholders exist and no items are
            // loaded; the explicit null check is also what lets placeholderContent be called
            // without a null-safe call.
            if (placeholderContent != null && state is LoadState.Loading && pagingData.itemCount == 0) {
                LazyVerticalStaggeredGrid(
                        modifier = Modifier.fillMaxSize(),
                        columns = columns,
                        contentPadding = contentPadding,
                        verticalItemSpacing = verticalItemSpacing,
                        horizontalArrangement = horizontalArrangement
                ) {
                    extraBlock()
                    // Placeholder cells have no key and take a single column each; a count of 0
                    // leaves only the extraBlock items.
                    repeat(placeholderCount) { index ->
                        item { placeholderContent(index) }
                    }
                }

            } else if (state is LoadState.Error || (state is LoadState.NotLoading && pagingData.itemCount == 0)) {
                Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                    // Holds only the extraBlock items, so headers still show above the error or
                    // empty message.
                    LazyVerticalStaggeredGrid(
                            modifier = Modifier.fillMaxWidth(),
                            columns = columns,
                            contentPadding = contentPadding,
                            verticalItemSpacing = verticalItemSpacing,
                            horizontalArrangement = horizontalArrangement
                    ) { extraBlock() }
                    // The caller's modifier applies here, not to the header grid. verticalScroll
                    // lets a message taller than the remaining space scroll.
                    Box(
                            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                            contentAlignment = Alignment.Center
                    ) {
                        // Loading never reaches this when, because the earlier branches take it,
                        // so the else case only completes it. onRetry reloads from scratch through
                        // refresh().
                        when (state) {
                            is LoadState.Error -> errorContent(state.error) { pagingData.refresh() }
                            is LoadState.NotLoading -> emptyContent()
                            else -> {}
                        }
                    }
                }
            } else {
                LazyVerticalStaggeredGrid(
                        modifier = modifier.fillMaxSize(),
                        columns = columns,
                        contentPadding = contentPadding,
                        verticalItemSpacing = verticalItemSpacing,
                        horizontalArrangement = horizontalArrangement
                ) {
                    extraBlock()
                    // With a null keyFactory, items are keyed by position. Reading
                    // pagingData[index] also lets Paging fetch the next page as the end nears. A
                    // null item renders nothing, leaving its cell empty.
                    items(pagingData.itemCount, key = keyFactory) { index ->
                        pagingData[index]?.let { pagingItemContent(index, it) }
                    }
                    // The footer spans every column so it sits below all items, whatever each
                    // column's height.
                    item(span = StaggeredGridItemSpan.FullLine) {
                        when (val state = pagingData.loadState.append) {
                            is LoadState.Loading -> appendLoadingContent()
                            is LoadState.NotLoading -> {
                                // NotLoading without reaching the end draws nothing, for example
                                // in the pause before the next page is requested.
                                if (state.endOfPaginationReached) appendEndContent()
                            }

                            is LoadState.Error -> appendErrorContent(state.error) {
                                // retry() repeats only the failed load and keeps the items already
                                // shown, unlike the refresh() used for refresh errors.
                                pagingData.retry()
                            }
                        }
                    }
                }
            }
        }
    }
}
