/*
 * Adds a run of keyed items to a lazy list or lazy grid builder: invoke receives the layout's DSL
 * scope and passes it, with the stored key provider, item count and item content, to the list or
 * grid helper that kind selects.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Content builder of the paging column (kind 0) or vertical grid.
public final class LazyColumnLambda implements Function1 {
    public final int kind;
    /**
     * Key provider, count and item content are forwarded together unchanged; this class neither
     * validates the count nor calls the other two itself.
     */
    public final Function1 keyProvider;
    public final int count;
    public final Function2 itemContent;

    public LazyColumnLambda(Function1 keyProvider, int count, Function2 itemContent, int kind) {
        this.kind = kind;
        this.keyProvider = keyProvider;
        this.count = count;
        this.itemContent = itemContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope LazyColumn = (LazyListScope) obj;
                return PagingLazyColumnKt.addRepeatedItems(this.keyProvider, this.count, this.itemContent, LazyColumn);
            // Any kind other than 0 treats the receiver as a LazyGridScope, so invoking such an
            // instance from a LazyColumn builder throws ClassCastException.
            default:
                LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;
                return PagingLazyVerticalGridKt.buildGridContent(this.keyProvider, this.count, this.itemContent, LazyVerticalGrid);
        }
    }
}
