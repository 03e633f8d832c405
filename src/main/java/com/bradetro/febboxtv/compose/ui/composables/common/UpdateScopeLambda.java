/*
 * Holds every argument of one paging column call so Compose can re-run it on recomposition with a
 * fresh Composer and flags int. The column comes in two forms that share all parameters except the
 * content block. Kind 0 treats the stored content as a Function3 and calls
 * PagingLazyColumnKt.recomposePagingLazyColumn. Any other kind treats it as a Function4 and calls
 * recomposePagingLazyColumnIndex. Fields are passed through in constructor order, ending with the
 * three stored flag ints and then the Composer and flags int from invoke, so adding a parameter
 * means changing the constructor, the fields and both calls together.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Recompose callback of the paging column; kind 0 takes item content, otherwise indexed content.
public final class UpdateScopeLambda implements Function2 {
    public final int kind;
    public final LazyPagingItems items;
    public final Modifier modifier;
    public final Function1 itemKey;
    public final Function2 itemContent;
    public final Function4 itemRenderer;
    public final Function4 placeholderRenderer;
    public final Function2 loadingContent;
    public final Function2 errorContent;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Horizontal horizontalAlignment;
    public final Function1 contentType;
    public final Function1 onScrollChange;
    public final Function2 headerContent;
    /**
     * Forwarded as stored; nothing here checks it against the size of items.
     */
    public final int itemCount;
    /**
     * Typed as the common kotlin.Function supertype so one field can hold either arity; invoke
     * casts it to Function3 or Function4 by kind, and a mismatch throws ClassCastException.
     */
    public final Function content;
    /**
     * Stored as given and forwarded unchanged after the content block; none of these three ints is
     * read here.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Kind is the last parameter, right after the three flag ints, so a call site that shifts one
     * int by a position changes the branch taken.
     */
    public UpdateScopeLambda(LazyPagingItems items, Modifier modifier, Function1 itemKey, Function2 itemContent, Function4 itemRenderer, Function4 placeholderRenderer, Function2 loadingContent, Function2 errorContent, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Function1 contentType, Function1 onScrollChange, Function2 headerContent, int itemCount, Function content, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.itemKey = itemKey;
        this.itemContent = itemContent;
        this.itemRenderer = itemRenderer;
        this.placeholderRenderer = placeholderRenderer;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.contentType = contentType;
        this.onScrollChange = onScrollChange;
        this.headerContent = headerContent;
        this.itemCount = itemCount;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast before the switch since both branches need it; the flags int is
        // unboxed inside each branch, so a null second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                {
                    int intValue = (Integer) obj2;
                    return PagingLazyColumnKt.recomposePagingLazyColumn(this.items, this.modifier, this.itemKey, this.itemContent, this.itemRenderer, this.placeholderRenderer, this.loadingContent, this.errorContent, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalAlignment, this.contentType, this.onScrollChange, this.headerContent, this.itemCount, (Function3) this.content, this.changed, this.changed1, this.defaults, composer, intValue);
                }
            default:
                {
                    int intValue = (Integer) obj2;
                    return PagingLazyColumnKt.recomposePagingLazyColumnIndex(this.items, this.modifier, this.itemKey, this.itemContent, this.itemRenderer, this.placeholderRenderer, this.loadingContent, this.errorContent, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalAlignment, this.contentType, this.onScrollChange, this.headerContent, this.itemCount, (Function4) this.content, this.changed, this.changed1, this.defaults, composer, intValue);
                }
        }
    }
}
