/*
 * Adapts a stored item content function into a Kotlin five-argument function for a lazy grid item
 * slot. It takes a LazyGridItemScope, an index, an item, a Composer and an int. Variant 0 forwards
 * to PagingLazyVerticalGridKt.pagingLazyVerticalGridIndexedItem, with the content cast to
 * Function4 and the item left untyped. Any other variant casts the item to FileItem and the
 * content to Function2, then calls MusicListContentKt.musicListFileItem.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.music.MusicListContentKt;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class GridItemContentLambda implements Function5 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    /**
     * Typed only as Function, so the variant decides whether it must be a Function4 or a
     * Function2. A mismatch fails with ClassCastException only when invoke runs.
     */
    public final Function content;

    public GridItemContentLambda(Function function, int i) {
        this.variant = i;
        this.content = function;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.variant) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                int iIntValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj4;
                int iIntValue2 = ((Integer) obj5).intValue();
                return PagingLazyVerticalGridKt.pagingLazyVerticalGridIndexedItem((Function4) this.content, lazyGridItemScope, iIntValue, obj3, composer, iIntValue2);
            default:
                LazyGridItemScope lazyGridItemScope2 = (LazyGridItemScope) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                FileItem fileItem = (FileItem) obj3;
                Composer composer2 = (Composer) obj4;
                int iIntValue4 = ((Integer) obj5).intValue();
                return MusicListContentKt.musicListFileItem((Function2) this.content, lazyGridItemScope2, iIntValue3, fileItem, composer2, iIntValue4);
        }
    }
}
