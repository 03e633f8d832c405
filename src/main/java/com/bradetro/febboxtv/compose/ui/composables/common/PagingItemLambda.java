/*
 * Wraps a two-argument composable and, on invoke, hands it with the scope, Composer and Integer to
 * one of three item-content functions chosen by kind. The expected scope type follows kind:
 * BoxScope for 0 (dialog box content), LazyItemScope for 1 (paging list items) and
 * LazyGridItemScope for any other value (paging grid items).
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PagingItemLambda implements Function3 {
    public final Function2 content;
    public final int kind;

    /**
     * Kind comes first and the wrapped content second; this class only forwards the content and
     * never calls it itself.
     */
    public PagingItemLambda(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Function2 function2 = this.content;
        switch (i) {
            case 0:
                // Passing a scope of the wrong type for the kind throws ClassCastException here,
                // before the content function runs.
                BoxScope items = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return DialogKt.boxContent(function2, items, composer, iIntValue);
            case 1:
                LazyItemScope items2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return PagingLazyColumnKt.lazyItemContent(function2, items2, composer2, iIntValue2);
            default:
                LazyGridItemScope itemsIndexed = (LazyGridItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                return PagingLazyVerticalGridKt.gridItemContent(function2, itemsIndexed, composer3, iIntValue3);
        }
    }
}
