/*
 * Fills a lazy grid. invoke casts its argument to a LazyGridScope and hands it, with the stored
 * State and Context, to the article-files grid builder when variant is 0, or to the search-article
 * grid builder for any other value. It returns that builder's result.
 */
package com.bradetro.febboxtv.compose.ui.screens.search;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class SearchGridContent implements Function1 {
    // Selects which screen function is called
    public final int variant;
    public final State state;
    public final Context context;

    public SearchGridContent(State state, Context context, int variant) {
        this.variant = variant;
        this.state = state;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int variant = this.variant;
        State state = this.state;
        Context context = this.context;
        // An argument that is not a grid scope fails here with ClassCastException before either
        // builder runs.
        LazyGridScope lazyGridScope = (LazyGridScope) p1;
        switch (variant) {
            case 0:
                return ArticleFilesScreenKt.buildFileGrid(state, context, lazyGridScope);
            default:
                return SearchArticleScreenKt.searchGridContent(state, context, lazyGridScope);
        }
    }
}
