/*
 * Supplies the key for a position in a paged list. invoke unboxes its single argument as an int
 * index and asks one of ten screen-specific key functions for the key at that index in the stored
 * LazyPagingItems. variant, fixed at construction, picks the function: 0 and 1 point at
 * search-package screens, and 2 through 8 plus the default point at theater-package lists.
 */
package com.bradetro.febboxtv.compose.ui.screens.search;

import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.FestivalMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.GenreMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.HomeMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterRecommendMediaListScreenKt;

import kotlin.jvm.functions.Function1;

public final class PagingItemContent implements Function1 {
    // Selects which screen function is called
    public final int variant;
    /**
     * Shared by every case; the same paged collection goes to whichever key function variant
     * selects.
     */
    public final LazyPagingItems items;

    public PagingItemContent(LazyPagingItems items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int variant = this.variant;
        LazyPagingItems lazyPagingItems = this.items;
        // The argument must be a boxed Integer. Any other type throws ClassCastException, and a
        // null throws NullPointerException on unboxing.
        int intValue = ((Integer) p1).intValue();
        switch (variant) {
            case 0:
                return SearchResultScreenKt.fileItemKey(lazyPagingItems, intValue);
            case 1:
                return ShareLinkFilesScreenKt.shareItemKey(lazyPagingItems, intValue);
            case 2:
                return ContinueMediaListScreenKt.itemKey(lazyPagingItems, intValue);
            case 3:
                return FestivalMediaListScreenKt.pagingItemKey(lazyPagingItems, intValue);
            case 4:
                return GenreMediaListScreenKt.genreMediaItemKey(lazyPagingItems, intValue);
            case 5:
                return HomeMediaListScreenKt.homeMediaItemKey(lazyPagingItems, intValue);
            case 6:
                return MovieListDetailScreenKt.getItemKey(lazyPagingItems, intValue);
            case 7:
                return MovieListScreenKt.movieListItemKey(lazyPagingItems, intValue);
            case 8:
                return TheaterMediaListScreenKt.theaterMediaItemKey(lazyPagingItems, intValue);
            // Values 9 and above, and any negative value, all reach the theater-recommend key
            // function. For example, variant 12 behaves exactly like 9.
            default:
                return TheaterRecommendMediaListScreenKt.itemKey(lazyPagingItems, intValue);
        }
    }
}
