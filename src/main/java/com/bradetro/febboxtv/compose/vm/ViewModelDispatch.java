/*
 * Wraps a view model and an integer selector as a no-argument Kotlin function. Its invoke calls
 * the createPagingSource method that matches the selector, so one class covers four view model
 * types.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelDispatch implements Function0 {
    /**
     * Picks the branch in invoke: 0 is search results, 1 is share-link files, 2 is the festival
     * list, and any other value is the movie list.
     */
    public final int index;
    /**
     * Must be of the type that index selects, or the cast in invoke throws ClassCastException.
     */
    public final ViewModel viewModel;

    public ViewModelDispatch(ViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    // The index selects which view model's factory is invoked.
    @Override
    public final Object invoke() {
        // Any unmatched value, such as 5 or -1, reaches the default branch and is cast to
        // MovieListScreenViewModel.
        switch (this.index) {
            case 0:
                return SearchResultViewModel$1$1$1.createPagingSource((SearchResultViewModel) this.viewModel);
            case 1:
                return ShareLinkFilesViewModel$1.createPagingSource((ShareLinkFilesViewModel) this.viewModel);
            case 2:
                return FestivalMediaListViewModel.createPagingSource((FestivalMediaListViewModel) this.viewModel);
            default:
                return MovieListScreenViewModel.createPagingSource((MovieListScreenViewModel) this.viewModel);
        }
    }
}
