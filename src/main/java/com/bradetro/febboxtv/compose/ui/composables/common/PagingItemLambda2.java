/*
 * Adapts an index-and-item content block to the four-argument item callback of the paging list or
 * staggered grid, forwarding the stored content, index, raw item, Composer and flags int to the
 * helper kind selects.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Indexed item content of the paging list (kind 0) or staggered grid.
public final class PagingItemLambda2 implements Function4 {
    public final int kind;
    public final Function3 content;

    public PagingItemLambda2(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index and flags are unboxed from Integer and throw NullPointerException if null; the
        // item in the second argument stays Object and is passed on uncast and unchecked.
        int index = (Integer) obj;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        switch (this.kind) {
            case 0:
                return PagingLazyColumnKt.invokePagingItem(this.content, index, obj2, composer, intValue);
            default:
                return PagingLazyVerticalStaggeredGridKt.renderItemContent(this.content, index, obj2, composer, intValue);
        }
    }
}
