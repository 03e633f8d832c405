/*
 * Carries the paging items and three content slots for the trailing append-state item of a paged
 * list, grid or staggered grid, and hands them on when the lazy layout invokes that item. The
 * layout calls invoke with its item scope, the Composer and the Compose flags int. Kind decides
 * which scope type the first argument is cast to and which layout-specific renderer receives the
 * stored values. The same four stored values go to every renderer in the same order, so only the
 * scope type and target differ.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Append load state item for the paging list (0), grid (1) or staggered grid (other).
public final class AppendLoadLambda implements Function3 {
    /**
     * Selects the branch in invoke; it must match the scope type the caller will pass, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    public final LazyPagingItems items;
    public final Function2 loadingContent;
    public final Function2 errorContent;
    public final Function4 appendContent;

    public AppendLoadLambda(LazyPagingItems items, Function2 loadingContent, Function2 errorContent, Function4 appendContent, int kind) {
        this.kind = kind;
        this.items = items;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.appendContent = appendContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The flags argument is unboxed from Integer in every branch, so a null third argument
        // throws NullPointerException whatever the kind.
        switch (this.kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return PagingLazyColumnKt.appendLoadStateItem(this.items, this.loadingContent, this.errorContent, this.appendContent, scope, composer, intValue);
                }
            case 1:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return PagingLazyVerticalGridKt.appendStateContent(this.items, this.loadingContent, this.errorContent, this.appendContent, scope, composer, intValue);
                }
            // Any kind other than 0 or 1, negative values included, ends up here and expects a
            // LazyStaggeredGridItemScope.
            default:
                {
                    LazyStaggeredGridItemScope scope = (LazyStaggeredGridItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return PagingLazyVerticalStaggeredGridKt.renderAppendState(this.items, this.loadingContent, this.errorContent, this.appendContent, scope, composer, intValue);
                }
        }
    }
}
