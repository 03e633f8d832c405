/*
 * Forwards a Disposable received at subscription time, plus a captured flag, to a static handler
 * of a detail view model. The kind set at construction picks the handler.
 */
package com.bradetro.febboxtv.vm;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// Routes a subscription callback to a detail view model; kind selects the target.
public final class BaseMviDisposableDispatcher implements Function1 {
    public final int kind;
    public final boolean flag;
    public final BaseMviViewModel viewModel;

    public BaseMviDisposableDispatcher(boolean flag, BaseMviViewModel viewModel, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MovieDetailViewModel.onLoadDetailSubscribed(this.flag, (MovieDetailViewModel) this.viewModel, (Disposable) obj);
            // Every kind other than 0, such as 1 or -3, lands here. In that case viewModel must be
            // a TvShowsDetailViewModel, or the cast throws ClassCastException.
            default:
                return TvShowsDetailViewModel.onDetailSubscribe(this.flag, (TvShowsDetailViewModel) this.viewModel, (Disposable) obj);
        }
    }
}
