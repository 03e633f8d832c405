/*
 * Captures the arguments of a paged lazy vertical staggered grid composable and replays them as a
 * Kotlin two-argument function of a Composer and an int. The single constructor takes the variant
 * as its last int. Variant 0 calls
 * PagingLazyVerticalStaggeredGridKt.recomposePagingLazyVerticalStaggeredGrid with bottomContent
 * cast to Function4, and any other value calls recomposeSimplePagingLazyVerticalStaggeredGrid with
 * it cast to Function3. Both targets receive the remaining fields in the same order, so the
 * variant and the type stored in bottomContent must agree, or invoke throws ClassCastException.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class StaggeredGridLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final LazyPagingItems items;
    public final StaggeredGridCells columns;
    public final Modifier modifier;
    public final Function1 itemKey;
    /**
     * A raw float forwarded unchanged to both targets; no conversion or check happens here.
     */
    public final float verticalItemSpacing;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final Function2 headerContent;
    public final Function4 firstItemContent;
    public final Function4 lastItemContent;
    public final Function2 loadingContent;
    public final Function2 emptyContent;
    public final Function1 onItemFocused;
    /**
     * In both calls it sits in the slot right after onItemFocused and before prefetchCount.
     */
    public final Function3 errorContent;
    public final int prefetchCount;
    // A Function4 in variant 0, a Function3 otherwise.
    public final Function bottomContent;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Unlike the paging grid wrapper, one constructor serves both variants. The first int is
     * prefetchCount, the next three become changedFlags, changedFlags1 and defaultFlags, and the
     * final int is the variant. For example, ending the call with (2, f, 3, 0, 0, 1) stores
     * prefetchCount 2, bottomContent f and flags 3, 0, 0, and selects the simple target.
     */
    public StaggeredGridLambda(LazyPagingItems lazyPagingItems, StaggeredGridCells staggeredGridCells, Modifier modifier, Function1 function1, float f, Arrangement.Horizontal horizontal, PaddingValues paddingValues, Function2 function2, Function4 function4, Function4 function42, Function2 function22, Function2 function23, Function1 function12, Function3 function3, int i, Function bottomContent, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.items = lazyPagingItems;
        this.columns = staggeredGridCells;
        this.modifier = modifier;
        this.itemKey = function1;
        this.verticalItemSpacing = f;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.headerContent = function2;
        this.firstItemContent = function4;
        this.lastItemContent = function42;
        this.loadingContent = function22;
        this.emptyContent = function23;
        this.onItemFocused = function12;
        this.errorContent = function3;
        this.prefetchCount = i;
        this.bottomContent = bottomContent;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed up front for both branches, so a null second argument throws
        // NullPointerException before either target is reached.
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                LazyPagingItems lazyPagingItems = this.items;
                StaggeredGridCells staggeredGridCells = this.columns;
                Modifier modifier = this.modifier;
                Function1 function1 = this.itemKey;
                float f = this.verticalItemSpacing;
                Arrangement.Horizontal horizontal = this.horizontalArrangement;
                PaddingValues paddingValues = this.contentPadding;
                Function2 function2 = this.headerContent;
                Function4 function4 = this.firstItemContent;
                Function4 function42 = this.lastItemContent;
                Function2 function22 = this.loadingContent;
                Function2 function23 = this.emptyContent;
                Function1 function12 = this.onItemFocused;
                Function3 function3 = this.errorContent;
                int i = this.prefetchCount;
                // Requires that a variant 0 instance was built with a Function4 as bottomContent;
                // otherwise this cast throws ClassCastException.
                Function4 function45 = (Function4) this.bottomContent;
                int i2 = this.changedFlags;
                int i3 = this.changedFlags1;
                return PagingLazyVerticalStaggeredGridKt.recomposePagingLazyVerticalStaggeredGrid(lazyPagingItems, staggeredGridCells, modifier, function1, f, horizontal, paddingValues, function2, function4, function42, function22, function23, function12, function3, i, function45, i2, i3, this.defaultFlags, composer, iIntValue);
            default:
                LazyPagingItems lazyPagingItems2 = this.items;
                StaggeredGridCells staggeredGridCells2 = this.columns;
                Modifier modifier2 = this.modifier;
                Function1 function13 = this.itemKey;
                float f2 = this.verticalItemSpacing;
                Arrangement.Horizontal horizontal2 = this.horizontalArrangement;
                PaddingValues paddingValues2 = this.contentPadding;
                Function2 function24 = this.headerContent;
                Function4 function43 = this.firstItemContent;
                Function4 function44 = this.lastItemContent;
                Function2 function25 = this.loadingContent;
                Function2 function26 = this.emptyContent;
                Function1 function14 = this.onItemFocused;
                Function3 function32 = this.errorContent;
                int i4 = this.prefetchCount;
                Function function = this.bottomContent;
                int i5 = this.changedFlags;
                int i6 = this.changedFlags1;
                // Any non-zero variant, negative values included, reaches this call, and the
                // Function3 cast is applied inline in the argument list.
                return PagingLazyVerticalStaggeredGridKt.recomposeSimplePagingLazyVerticalStaggeredGrid(lazyPagingItems2, staggeredGridCells2, modifier2, function13, f2, horizontal2, paddingValues2, function24, function43, function44, function25, function26, function14, function32, i4, (Function3) function, i5, i6, this.defaultFlags, composer, iIntValue);
        }
    }
}
