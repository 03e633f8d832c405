/*
 * Stores default composables for five states: no-more, error, load-more error, loading-more and
 * empty. Each is stored twice, and the second-prefixed copy makes exactly the same call as the
 * plain field.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPagingLazyColumnKt {
    val noMoreContent: @Composable () -> Unit = {
        DefaultNoMoreContent()
    }
    /**
     * When the throwable's message is null, the view shows an empty string. The retry callback is
     * passed on unchanged.
     */
    val errorContent: @Composable (Throwable, () -> Unit) -> Unit = { error, retry ->
        DefaultErrorContent(retry, error.message ?: "")
    }
    /**
     * Ignores the throwable and shows the same fixed prompt for every failure, with retry wired to
     * the tap.
     */
    val loadMoreErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultLoadMoreErrorContent("Load failed,tap to retry", retry)
    }
    val loadingMoreContent: @Composable () -> Unit = {
        DefaultLoadingMoreContent()
    }
    val emptyContent: @Composable () -> Unit = {
        DefaultEmptyContent()
    }
    val secondNoMoreContent: @Composable () -> Unit = {
        DefaultNoMoreContent()
    }
    val secondErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { error, retry ->
        DefaultErrorContent(retry, error.message ?: "")
    }
    val secondLoadMoreErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultLoadMoreErrorContent("Load failed,tap to retry", retry)
    }
    val secondLoadingMoreContent: @Composable () -> Unit = {
        DefaultLoadingMoreContent()
    }
    val secondEmptyContent: @Composable () -> Unit = {
        DefaultEmptyContent()
    }
}
