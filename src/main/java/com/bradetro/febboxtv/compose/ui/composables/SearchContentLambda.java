/*
 * Function2 that calls an actor card or a search result card again. Each call passes three
 * captured strings, a content callback, a modifier and two ints, plus the Composer and int
 * supplied by the caller.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchContentLambda implements Function2 {
    public final int kind;
    public final String secondary;
    public final String primary;
    public final String tertiary;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * secondary is the first parameter and is passed first to both targets, followed by primary
     * and tertiary. The targets receive them by position, not by these field names.
     */
    public SearchContentLambda(final String secondary,
                               final String primary,
                               final String tertiary,
                               final Function0 content,
                               final Modifier modifier,
                               int changed, int defaults, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // 0 selects recomposeActorCard, and every other value selects recomposeSearchResultCard.
        // Both receive the same eight captured values, followed by the caller's Composer and int.
        switch (this.kind) {
            case 0:
                return ActorHorizontalListKt.recomposeActorCard(this.secondary, this.primary, this.tertiary, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchResultScreenKt.recomposeSearchResultCard(this.secondary, this.primary, this.tertiary, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
