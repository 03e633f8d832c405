/*
 * Function3 box content bound to an int id and a title. It dispatches by kind to
 * movieListItemBoxContent, movieListCardBoxContent or commonMusicListBoxContent, each given id,
 * title and the per-call scope, Composer and int.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.composables.common.MovieListCardKt;
import com.bradetro.febboxtv.compose.ui.screens.music.CommonMusicListKt;

import kotlin.jvm.functions.Function3;

public final class MovieListLambda implements Function3 {
    public final int kind;
    public final int id;
    public final String title;

    /**
     * This constructor fixes kind at 2, which has no case of its own, so it always reaches
     * commonMusicListBoxContent.
     */
    public MovieListLambda(final int id, final String title) {
        this.kind = 2;
        this.id = id;
        this.title = title;
    }

    /**
     * With an explicit kind, 0 selects movieListItemBoxContent and 1 selects
     * movieListCardBoxContent. Every other value falls to commonMusicListBoxContent.
     */
    public MovieListLambda(final String title, final int id, int kind) {
        this.kind = kind;
        this.title = title;
        this.id = id;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final int kind = this.kind;
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the third argument is null, and a non-Integer
        // value fails the cast.
        int changed = (Integer) obj3;
        switch (kind) {
            case 0:
                return MovieListItemCardKt.movieListItemBoxContent(this.id, this.title, scope, composer, changed);
            case 1:
                return MovieListCardKt.movieListCardBoxContent(this.id, this.title, scope, composer, changed);
            default:
                return CommonMusicListKt.commonMusicListBoxContent(this.id, this.title, scope, composer, changed);
        }
    }
}
