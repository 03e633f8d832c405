/*
 * Four-argument grid item composable that draws one cell of either the recent music grid or the
 * search results grid. It uses a captured paged list and context, and the constructor that was
 * used decides which grid.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function4;

public final class MusicRecentGridItemLambda implements Function4 {
    // 0: recent music grid item, otherwise: search result grid item
    public final int variant;
    public final Context $context;
    public final LazyPagingItems $lazyPagingItems;

    /**
     * This context-first constructor fixes variant 0. The overload that takes the paging items
     * first fixes variant 1, so argument order alone picks the grid.
     */
    public MusicRecentGridItemLambda(Context context, LazyPagingItems lazyPagingItems) {
        this.variant = 0;
        this.$context = context;
        this.$lazyPagingItems = lazyPagingItems;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                // Here the item argument is passed untyped, whereas the search branch casts it to
                // FileItem. In both branches the last argument stays a boxed Integer.
                return ComposableSingletons$MusicRecentDialogFragmentKt.recentGridItem(this.$context, this.$lazyPagingItems, (LazyGridItemScope) obj, obj2, (Composer) obj3, (Integer) obj4);
            default:
                return SearchResultScreenKt.searchResultGridItem(this.$lazyPagingItems, this.$context, (LazyGridItemScope) obj, (FileItem) obj2, (Composer) obj3, (Integer) obj4);
        }
    }

    /**
     * Only this constructor produces variant 1, which is routed to the search result grid item.
     */
    public MusicRecentGridItemLambda(LazyPagingItems lazyPagingItems, Context context) {
        this.variant = 1;
        this.$lazyPagingItems = lazyPagingItems;
        this.$context = context;
    }
}
