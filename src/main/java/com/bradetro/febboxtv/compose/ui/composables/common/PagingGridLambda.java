/*
 * Stores every argument of a paged lazy vertical grid composable and replays them when invoked as
 * a Kotlin two-argument function of a Composer and an int. Two constructors take nearly the same
 * twenty-three values. The one with the arrangements before the item key and a Function5 item
 * content sets variant 0 and calls
 * PagingLazyVerticalGridKt.recomposeIndexedPagingLazyVerticalGrid. The one with the item key first
 * and a Function4 item content sets variant 1 and calls recomposePagingLazyVerticalGrid. Both
 * branches read the same fields but pass them in the order their target expects, with the composer
 * and the call-time int last.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class PagingGridLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final LazyPagingItems items;
    public final GridCells columns;
    public final Modifier modifier;
    public final Function1 itemKey;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final Function2 headerContent;
    public final Function4 firstItemContent;
    public final Function4 lastItemContent;
    public final LazyGridState gridState;
    public final Function2 loadingContent;
    public final Function2 emptyContent;
    public final Function2 errorContent;
    public final Function1 onItemFocused;
    public final Function1 onItemClicked;
    public final Function2 footerContent;
    /**
     * Passed through unchanged as an int in both branches; no range is checked here.
     */
    public final int prefetchCount;
    public final Function0 onLoadMore;
    // A Function5 in variant 0, a Function4 in variant 1.
    public final Function itemContent;
    /**
     * This field, changedFlags1 and defaultFlags are forwarded unchanged, in that order, just
     * before the composer and the call-time int.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Variant 0 constructor. The arrangements and padding come before the item key, matching the
     * order in which recomposeIndexedPagingLazyVerticalGrid receives them, and the item content
     * must be a Function5.
     */
    public PagingGridLambda(LazyPagingItems lazyPagingItems, GridCells gridCells, Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, PaddingValues paddingValues, Function1 function1, Function2 function2, Function4 function4, Function4 function42, LazyGridState lazyGridState, Function2 function22, Function2 function23, Function2 function24, Function1 function12, Function1 function13, Function2 function25, int i, Function0 function0, Function5 function5, int i2, int i3, int i4) {
        this.variant = 0;
        this.items = lazyPagingItems;
        this.columns = gridCells;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.itemKey = function1;
        this.headerContent = function2;
        this.firstItemContent = function4;
        this.lastItemContent = function42;
        this.gridState = lazyGridState;
        this.loadingContent = function22;
        this.emptyContent = function23;
        this.errorContent = function24;
        this.onItemFocused = function12;
        this.onItemClicked = function13;
        this.footerContent = function25;
        this.prefetchCount = i;
        this.onLoadMore = function0;
        this.itemContent = function5;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both variants need the composer and the int, so they are unpacked before the switch. A
        // null second argument throws NullPointerException here, before any branch runs.
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                LazyPagingItems lazyPagingItems = this.items;
                GridCells gridCells = this.columns;
                Modifier modifier = this.modifier;
                Arrangement.Vertical vertical = this.verticalArrangement;
                Arrangement.Horizontal horizontal = this.horizontalArrangement;
                PaddingValues paddingValues = this.contentPadding;
                Function1 function1 = this.itemKey;
                Function2 function2 = this.headerContent;
                Function4 function4 = this.firstItemContent;
                Function4 function42 = this.lastItemContent;
                LazyGridState lazyGridState = this.gridState;
                Function2 function22 = this.loadingContent;
                Function2 function23 = this.emptyContent;
                Function2 function24 = this.errorContent;
                Function1 function12 = this.onItemFocused;
                Function1 function13 = this.onItemClicked;
                Function2 function25 = this.footerContent;
                int i = this.prefetchCount;
                Function0 function0 = this.onLoadMore;
                Function content = this.itemContent;
                int i2 = this.changedFlags;
                int i3 = this.changedFlags1;
                // The Function5 cast holds because only the first constructor sets variant 0, and
                // that constructor accepts a Function5 for itemContent.
                return PagingLazyVerticalGridKt.recomposeIndexedPagingLazyVerticalGrid(lazyPagingItems, gridCells, modifier, vertical, horizontal, paddingValues, function1, function2, function4, function42, lazyGridState, function22, function23, function24, function12, function13, function25, i, function0, (Function5) content, i2, i3, this.defaultFlags, composer, iIntValue);
            default:
                LazyPagingItems lazyPagingItems2 = this.items;
                GridCells gridCells2 = this.columns;
                Modifier modifier2 = this.modifier;
                Function1 function14 = this.itemKey;
                Arrangement.Vertical vertical2 = this.verticalArrangement;
                Arrangement.Horizontal horizontal2 = this.horizontalArrangement;
                PaddingValues paddingValues2 = this.contentPadding;
                Function2 function26 = this.headerContent;
                Function4 function43 = this.firstItemContent;
                Function4 function44 = this.lastItemContent;
                LazyGridState lazyGridState2 = this.gridState;
                Function2 function27 = this.loadingContent;
                Function2 function28 = this.emptyContent;
                Function2 function29 = this.errorContent;
                Function1 function15 = this.onItemFocused;
                Function1 function16 = this.onItemClicked;
                Function2 function210 = this.footerContent;
                int i4 = this.prefetchCount;
                Function0 function02 = this.onLoadMore;
                // The Function4 cast holds because only the second constructor sets variant 1, and
                // it takes a Function4 in this position.
                Function4 function45 = (Function4) this.itemContent;
                int i5 = this.changedFlags;
                int i6 = this.changedFlags1;
                // Here itemKey is passed right after modifier, unlike the variant 0 call where it
                // follows contentPadding, mirroring the second constructor's order.
                return PagingLazyVerticalGridKt.recomposePagingLazyVerticalGrid(lazyPagingItems2, gridCells2, modifier2, function14, vertical2, horizontal2, paddingValues2, function26, function43, function44, lazyGridState2, function27, function28, function29, function15, function16, function210, i4, function02, function45, i5, i6, this.defaultFlags, composer, iIntValue);
        }
    }

    /**
     * Variant 1 constructor. It takes the item key directly after the modifier and a Function4
     * item content; the remaining values match the first constructor's.
     */
    public PagingGridLambda(LazyPagingItems lazyPagingItems, GridCells gridCells, Modifier modifier, Function1 function1, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, PaddingValues paddingValues, Function2 function2, Function4 function4, Function4 function42, LazyGridState lazyGridState, Function2 function22, Function2 function23, Function2 function24, Function1 function12, Function1 function13, Function2 function25, int i, Function0 function0, Function4 function43, int i2, int i3, int i4) {
        this.variant = 1;
        this.items = lazyPagingItems;
        this.columns = gridCells;
        this.modifier = modifier;
        this.itemKey = function1;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.headerContent = function2;
        this.firstItemContent = function4;
        this.lastItemContent = function42;
        this.gridState = lazyGridState;
        this.loadingContent = function22;
        this.emptyContent = function23;
        this.errorContent = function24;
        this.onItemFocused = function12;
        this.onItemClicked = function13;
        this.footerContent = function25;
        this.prefetchCount = i;
        this.onLoadMore = function0;
        this.itemContent = function43;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }
}
