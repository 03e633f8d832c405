/*
 * Binds paging items and an item content function into a Kotlin four-argument item function that
 * serves two lazy containers. Variant 0 treats the first argument as a LazyItemScope and forwards
 * to PagingLazyColumnKt.pagingLazyColumnItem. Any other variant treats it as a
 * LazyStaggeredGridItemScope and forwards to
 * PagingLazyVerticalStaggeredGridKt.pagingLazyVerticalStaggeredGridItem. In both branches the
 * second argument is an int index, the last two are a Composer and an int, and the stored items
 * and content come first in the call.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function4;

public final class PagingLazyItemLambda implements Function4 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final LazyPagingItems items;
    public final Function4 itemContent;

    public PagingLazyItemLambda(LazyPagingItems lazyPagingItems, Function4 function4, int i) {
        this.variant = i;
        this.items = lazyPagingItems;
        this.itemContent = function4;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int iIntValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Integer) obj4).intValue();
                return PagingLazyColumnKt.pagingLazyColumnItem(this.items, this.itemContent, lazyItemScope, iIntValue, composer, iIntValue2);
            default:
                // The scope type differs between the two branches, so giving an instance the wrong
                // variant for its container makes this cast throw ClassCastException.
                LazyStaggeredGridItemScope lazyStaggeredGridItemScope = (LazyStaggeredGridItemScope) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Integer) obj4).intValue();
                return PagingLazyVerticalStaggeredGridKt.pagingLazyVerticalStaggeredGridItem(this.items, this.itemContent, lazyStaggeredGridItemScope, iIntValue3, composer2, iIntValue4);
        }
    }
}
