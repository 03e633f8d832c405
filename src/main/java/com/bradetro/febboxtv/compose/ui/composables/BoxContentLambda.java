/*
 * Box content lambda bound to three strings. Each call receives a BoxScope, a Composer and an int.
 * kind decides whether actorCardBoxContent or searchResultBoxContent draws it. Both receive the
 * strings in the same order.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;

import kotlin.jvm.functions.Function3;

public final class BoxContentLambda implements Function3 {
    /**
     * 0 selects actorCardBoxContent, and every other value selects searchResultBoxContent.
     */
    public final int kind;
    public final String secondary;
    public final String primary;
    public final String tertiary;

    public BoxContentLambda(final String secondary,
                            final String primary,
                            final String tertiary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        switch (this.kind) {
            case 0:
                return ActorHorizontalListKt.actorCardBoxContent(this.secondary, this.primary, this.tertiary, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SearchResultScreenKt.searchResultBoxContent(this.secondary, this.primary, this.tertiary, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
