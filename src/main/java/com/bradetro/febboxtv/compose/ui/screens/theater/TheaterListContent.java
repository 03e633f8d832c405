/*
 * Populates a lazy list. invoke casts its argument to LazyListScope and passes it, after the
 * stored list, per-item action and extra action, to the movie-list populator for variant 0, or to
 * the media-item populator for any other value. It returns that populator's result.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TheaterListContent implements Function1 {
    // Selects which screen function is called
    public final int variant;
    /**
     * A raw List; element types are not checked here, only by the populator that receives it.
     */
    public final List items;
    public final Function1 itemAction;
    public final Function0 action;

    public TheaterListContent(List items, Function1 itemAction, Function0 action, int variant) {
        this.variant = variant;
        this.items = items;
        this.itemAction = itemAction;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int variant = this.variant;
        List list = this.items;
        Function1 itemAction = this.itemAction;
        Function0 action = this.action;
        LazyListScope lazyListScope = (LazyListScope) p1;
        switch (variant) {
            case 0:
                return TheaterScreenKt.populateMovieList(list, itemAction, action, lazyListScope);
            default:
                return TheaterScreenKt.populateMediaItems(list, itemAction, action, lazyListScope);
        }
    }
}
