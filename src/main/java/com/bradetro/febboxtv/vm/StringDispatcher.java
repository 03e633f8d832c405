/*
 * Pairs a captured string with an incoming string and passes both, captured first, to a
 * parent-files helper of the movie or TV show view model chosen by kind.
 */
package com.bradetro.febboxtv.vm;

import kotlin.jvm.functions.Function1;

// Routes a string callback to a detail view model; kind selects the target.
public final class StringDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final String text;

    public StringDispatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String value = this.text;
        switch (this.kind) {
            case 0:
                return MovieDetailViewModel.requestParentFiles(value, (String) obj);
            // Every kind except 0 reaches the TV show helper.
            default:
                return TvShowsDetailViewModel.fetchParentFiles(value, (String) obj);
        }
    }
}
