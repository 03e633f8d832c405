/*
 * Wraps one of two view model actions as a no-argument callback. variant 0 calls the
 * loading-dismiss function and any other value calls the collect toggle; each receives the stored
 * MovieListDetailViewModel and returns its result.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import com.bradetro.febboxtv.compose.vm.MovieListDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class MovieListDetailAction implements Function0 {
    // Selects which screen function is called
    public final int variant;
    public final MovieListDetailViewModel viewModel;

    public MovieListDetailAction(MovieListDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MovieListDetailScreenKt.dismissLoading(this.viewModel);
            default:
                return MovieListDetailScreenKt.toggleCollectAction(this.viewModel);
        }
    }
}
