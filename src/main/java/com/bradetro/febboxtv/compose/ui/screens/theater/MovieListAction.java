/*
 * Opens the detail of a movie list as a no-argument callback. It passes the stored context and
 * MovieList to the festival screen's opener for variant 0, or to the movie-list screen's opener
 * for any other value, and returns that opener's result.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import com.bradetro.febboxtv.compose.model.MovieList;

import kotlin.jvm.functions.Function0;

public final class MovieListAction implements Function0 {
    // Selects which screen function is called
    public final int variant;
    public final Context context;
    public final MovieList movieList;

    public MovieListAction(Context context, MovieList movieList, int variant) {
        this.variant = variant;
        this.context = context;
        this.movieList = movieList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FestivalMediaListScreenKt.openMovieListDetail(this.context, this.movieList);
            default:
                return MovieListScreenKt.openMovieDetail(this.context, this.movieList);
        }
    }
}
