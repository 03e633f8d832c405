/*
 * Renders box content for the movie-list detail screen. invoke casts its three arguments to
 * BoxScope, Composer and an Integer changed mask. It hands them, with the stored view model, to
 * the detail-content function for variant 0, or to the loading-or-list function for any other
 * value.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.vm.MovieListDetailViewModel;

import kotlin.jvm.functions.Function3;

public final class MovieListDetailBoxContent implements Function3 {
    // Selects which screen function is called
    public final int variant;
    public final MovieListDetailViewModel viewModel;

    public MovieListDetailBoxContent(MovieListDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int changed;
        int variant = this.variant;
        MovieListDetailViewModel movieListDetailViewModel = this.viewModel;
        switch (variant) {
            case 0:
                Composer composer = (Composer) p2;
                changed = ((Integer) p3).intValue();
                return MovieListDetailScreenKt.movieListDetailContent(movieListDetailViewModel, (BoxScope) p1, composer, changed);
            // Negative and larger variant values also land here, so only 0 selects the detail
            // content.
            default:
                Composer otherComposer = (Composer) p2;
                changed = ((Integer) p3).intValue();
                return MovieListDetailScreenKt.loadingOrListContent(movieListDetailViewModel, (BoxScope) p1, otherComposer, changed);
        }
    }
}
