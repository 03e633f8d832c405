/*
 * Wraps a refresh or retry of paging items as a no-argument action. Kind picks both the layout,
 * with 0 and 1 for the list, 2 and 3 for the grid and the rest for the staggered grid, and the
 * operation: 0, 2 and 4 refresh, while 1, 3 and any other value retry.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;

// Refresh or retry action on paging items for the list, grid and staggered grid.
public final class PagingLoadLambda implements Function0 {
    /**
     * Values above 5 or below 0 fall into the default branch and retry through the staggered grid
     * helper.
     */
    public final int kind;
    public final LazyPagingItems items;

    public PagingLoadLambda(LazyPagingItems items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PagingLazyColumnKt.refreshItems(this.items);
            case 1:
                return PagingLazyColumnKt.retryItems(this.items);
            case 2:
                return PagingLazyVerticalGridKt.refreshItems(this.items);
            case 3:
                return PagingLazyVerticalGridKt.retryItems(this.items);
            case 4:
                return PagingLazyVerticalStaggeredGridKt.refreshPaging(this.items);
            default:
                return PagingLazyVerticalStaggeredGridKt.retryPaging(this.items);
        }
    }
}
