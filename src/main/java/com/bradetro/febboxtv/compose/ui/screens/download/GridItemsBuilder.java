/*
 * Captures a list and a callback. When invoked with a lazy scope, it adds items to that scope
 * through one of four helpers picked by the variant the caller passes in. Variants 0 and 1 expect
 * a LazyGridScope and call the episode or next-musics grid helper. Variant 2 and every other value
 * expect a LazyListScope and call theaterListItems or theaterRowItems.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Builds the items of a lazy grid or list, chosen by variant.
public final class GridItemsBuilder implements Function1 {
    public final int variant;
    public final List items;
    public final Function1 callback;

    /**
     * The variant must agree with the scope that will be supplied: constructing with 1 and then
     * invoking with a LazyListScope fails the cast with ClassCastException.
     */
    public GridItemsBuilder(List list, int i, Function1 function1) {
        this.variant = i;
        this.items = list;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                return TvDownloadScreenKt.episodeGridItems(this.items, this.callback, lazyGridScope);
            case 1:
                LazyGridScope lazyGridScope2 = (LazyGridScope) obj;
                return NextMusicsScreenKt.nextMusicsGridItems(this.items, this.callback, lazyGridScope2);
            case 2:
                LazyListScope lazyListScope = (LazyListScope) obj;
                return TheaterScreenKt.theaterListItems(this.items, this.callback, lazyListScope);
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                return TheaterScreenKt.theaterRowItems(this.items, this.callback, lazyListScope2);
        }
    }
}
