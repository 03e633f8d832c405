/*
 * Shows paged data in a lazy vertical grid and swaps that grid for a spinner, a placeholder grid,
 * or an error or empty view, depending on the paging refresh state. PagingLazyVerticalGrid
 * forwards to PagingLazyVerticalGridIndex and drops the index from the item callback. The indexed
 * version builds one grid content lambda: header, paged items, an append footer and end items. On
 * each recomposition it picks one of four branches from loadState.refresh and itemCount. Every
 * grid it draws is given the same gridState, so a single scroll state is reused by whichever grid
 * is shown.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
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
 * Entry point for callers that do not need the item index. Every parameter is passed through
 * unchanged, so key and spanFactory still receive position indexes.
 */
@Composable
fun <T : Any> PagingLazyVerticalGrid(
    items: LazyPagingItems<T>,
    columns: GridCells,
    modifier: Modifier = Modifier,
    key: ((Int) -> Any)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    appendEndContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.noMoreContent,
    errorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.errorContent,
    appendErrorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.loadMoreErrorContent,
    gridState: LazyGridState = rememberLazyGridState(),
    spanFactory: ((LazyGridItemSpanScope, index: Int) -> GridItemSpan)? = null,
    appendLoadingContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.loadingMoreContent,
    emptyContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.emptyContent,
    headerItems: LazyGridScope.() -> Unit = {},
    endItems: LazyGridScope.() -> Unit = {},
    placeholderContent: (@Composable () -> Unit)? = null,
    placeholderCount: Int = 30,
    onRetry: () -> Unit = {},
    itemContent: @Composable LazyGridItemScope.(item: T) -> Unit
) {
    // itemContent is adapted by ignoring the index argument, so both entry points render items
    // through one code path.
    PagingLazyVerticalGridIndex(
        items = items,
        columns = columns,
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        contentPadding = contentPadding,
        key = key,
        appendEndContent = appendEndContent,
        errorContent = errorContent,
        appendErrorContent = appendErrorContent,
        gridState = gridState,
        spanFactory = spanFactory,
        appendLoadingContent = appendLoadingContent,
        emptyContent = emptyContent,
        headerItems = headerItems,
        endItems = endItems,
        placeholderContent = placeholderContent,
        placeholderCount = placeholderCount,
        onRetry = onRetry,
        itemContent = { _, item -> itemContent(item) },
    )
}

/**
 * Renders paged items together with their list position. key, spanFactory and itemContent all
 * receive that same position, so any stable key has to be derived from the index.
 */
@Composable
fun <T : Any> PagingLazyVerticalGridIndex(
    items: LazyPagingItems<T>,
    columns: GridCells,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    key: ((Int) -> Any)? = null,
    appendEndContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.secondNoMoreContent,
    errorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.secondErrorContent,
    appendErrorContent: @Composable (Throwable, onRetry: () -> Unit) -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.secondLoadMoreErrorContent,
    gridState: LazyGridState = rememberLazyGridState(),
    spanFactory: ((LazyGridItemSpanScope, index: Int) -> GridItemSpan)? = null,
    appendLoadingContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.secondLoadingMoreContent,
    emptyContent: @Composable () -> Unit = ComposableSingletonsPagingLazyVerticalGridKt.secondEmptyContent,
    headerItems: LazyGridScope.() -> Unit = {},
    endItems: LazyGridScope.() -> Unit = {},
    placeholderContent: (@Composable () -> Unit)? = null,
    placeholderCount: Int = 30,
    onRetry: () -> Unit = {},
    itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit
) {
    // itemCount and loadState are snapshot state, so a change in either recomposes this function
    // and re-runs the branch chain below. Indexing pagingData inside the items block tells Paging
    // which positions are in view, and that is what triggers further page loads. A null slot
    // renders nothing but still occupies a grid cell.
    val pagingData = items
    // The order is header items, then paged items, then the footer, then endItems. With key
    // set, its keys are looked up by the same index that is passed to itemContent.
    val content: LazyGridScope.() -> Unit = {
        headerItems()
        items(
            count = pagingData.itemCount,
            key = key,
            span = spanFactory
        ) { index ->
            pagingData[index]?.let { item ->
                itemContent(index, item)
            }
        }
        // 底部加载更多或错误
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The footer always spans the full row. For example, if append is NotLoading with
            // endOfPaginationReached false, more pages may come but none is loading, so nothing is
            // drawn and the footer is an empty row. An append error uses retry(), which repeats
            // only the failed load, unlike the refresh() used for refresh errors below.
            when (val append = pagingData.loadState.append) {
                is LoadState.Loading -> appendLoadingContent()
                is LoadState.NotLoading -> if (append.endOfPaginationReached) appendEndContent()
                is LoadState.Error -> appendErrorContent(append.error) { pagingData.retry() }
            }
        }
        if ((pagingData.loadState.append is LoadState.NotLoading) && (pagingData.loadState.append as LoadState.NotLoading).endOfPaginationReached) {
            // endItems are added only after the final page has loaded, so they always sit below
            // every paged item and the end-of-list footer.
            endItems()
        }
    }

    // 初始加载中
    val isRefreshing = pagingData.loadState.refresh is LoadState.Loading

    // Only this grid receives the caller's modifier. It is held as a lambda and invoked only in
    // the final branch.
    val grid = @Composable {
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier
                .fillMaxSize(),
            state = gridState,
            contentPadding = contentPadding,
            reverseLayout = false,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = content
        )
    }

    // Built only when placeholderContent is given. It shows headerItems followed by
    // placeholderCount copies of the placeholder, and it is shown only while the first load runs
    // with no items yet.
    val placeholderGrid = if (placeholderContent != null) (@Composable {
        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier
                .fillMaxSize(),
            state = gridState,
            contentPadding = contentPadding,
            reverseLayout = false,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = {
                buildGridContent(headerItems, placeholderCount, placeholderContent)
            }
        )
    })
    else null

    // While the first load is running, only the centred spinner is shown, unless a placeholder grid
    // is available and there are no items yet. Header items are hidden while the spinner shows.
    if (pagingData.loadState.refresh is LoadState.Loading && !(placeholderGrid != null && pagingData.itemCount == 0)) {// 初始加载中
        // Example: refresh is Loading, placeholderContent is null, and itemCount is 40 after
        // items.refresh(). This spinner then replaces all 40 loaded items until the refresh
        // settles.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 4.dp
            )
        }
    }
    else if (placeholderGrid != null && isRefreshing && pagingData.itemCount == 0) {
        // Reached only when refresh is Loading, a placeholder grid exists and itemCount is 0. The
        // negated condition above lets exactly this case fall through.
        placeholderGrid()
    }
    // 数据区块
    else {
        // Example: refresh NotLoading with itemCount 0 shows the empty state. Refresh Error with
        // 25 items still held also shows the error view, since itemCount is not checked for
        // errors. The header-only grid shares gridState. The Box below carries the caller's
        // modifier and scrolls, so tall error or empty content stays reachable.
        if ((pagingData.loadState.refresh is LoadState.Error) ||
            (pagingData.loadState.refresh is LoadState.NotLoading && pagingData.itemCount == 0)
        ) {
            // 错误或空数据状态：使用 Column，顶部对齐
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 仅显示头部项
                LazyVerticalGrid(
                    columns = columns,
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = gridState,
                    contentPadding = contentPadding,
                    reverseLayout = false,
                    verticalArrangement = verticalArrangement,
                    horizontalArrangement = horizontalArrangement,
                    content = { headerItems() }
                )

                // 错误或空数据内容居中显示，可垂直滚动
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {
                    // 错误加载
                    when (pagingData.loadState.refresh) {
                        is LoadState.Error -> {
                            // Retry from the refresh error view calls refresh(), which starts a
                            // new full load rather than retrying a single page.
                            errorContent((pagingData.loadState.refresh as LoadState.Error).error) { pagingData.refresh() }
                        }
                        is LoadState.NotLoading -> {
                            // 空数据
                            emptyContent()
                        }
                        else -> {}
                    }
                }
            }
        }
        else { //正常状态
            // Reached only when refresh is NotLoading and itemCount is above 0. The grid then
            // draws headers, items, the footer and, after the last page, the end items.
            grid()
        }
    }
}

/**
 * Fills the placeholder grid with headers first, then placeholderCount single-cell items. A count
 * of 0 or less adds no placeholders, because repeat then runs no iterations.
 */
private fun LazyGridScope.buildGridContent(header: LazyGridScope.() -> Unit, placeholderCount: Int, placeholder: @Composable () -> Unit) {
    header() //头部项
    //占位项
    repeat(placeholderCount) {
        // Placeholder items are given no key or span, so each takes one cell and is keyed by
        // position.
        item {
            placeholder()
        }
    }
}
