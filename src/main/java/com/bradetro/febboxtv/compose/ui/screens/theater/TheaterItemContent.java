/*
 * Draws one lazy-list item for the theater screen. invoke casts its arguments to LazyItemScope,
 * Composer and an Integer mask. It passes them, with the stored IMDB info and click action, to the
 * media card for variant 0, or to the continue-play card otherwise.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TheaterItemContent implements Function3 {
    // Selects which screen function is called
    public final int variant;
    public final IMDBInfo info;
    /**
     * Passed as is to whichever card variant selects.
     */
    public final Function0 action;

    public TheaterItemContent(IMDBInfo info, Function0 action, int variant) {
        this.variant = variant;
        this.info = info;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return TheaterScreenKt.mediaItemCard(this.info, this.action, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return TheaterScreenKt.continuePlayCard(this.info, this.action, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
