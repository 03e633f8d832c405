/*
 * Routes ten kinds of TV show detail callbacks to static helpers, passing the captured view model
 * first in every case. Kinds 0, 1 and 3 map a TvShowsDetailUiState. The other kinds handle a
 * loaded VideoInfo or ActorResponse, a Disposable at subscription, or an ApiException on failure.
 */
package com.bradetro.febboxtv.vm;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.ActorResponse;
import com.bradetro.febboxtv.model.VideoInfo;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// Routes a callback to the TV show view model; kind selects the target.
public final class TvShowsDetailDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final TvShowsDetailViewModel viewModel;

    public TvShowsDetailDispatcher(TvShowsDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls a helper on a different class from the other kinds, but with the
                // same argument order.
                return TvShowsDetailViewModel$switchSeason$1.seasonStateOf(this.viewModel, (TvShowsDetailUiState) obj);
            case 1:
                return TvShowsDetailViewModel.playFilesState(this.viewModel, (TvShowsDetailUiState) obj);
            case 2:
                return TvShowsDetailViewModel.onDetailLoaded(this.viewModel, (VideoInfo) obj);
            case 3:
                return TvShowsDetailViewModel.seasonState(this.viewModel, (TvShowsDetailUiState) obj);
            case 4:
                return TvShowsDetailViewModel.onActorsLoaded(this.viewModel, (ActorResponse) obj);
            case 5:
                return TvShowsDetailViewModel.onDetailError(this.viewModel, (ApiException) obj);
            case 6:
                return TvShowsDetailViewModel.onParentFileLoading(this.viewModel, (Disposable) obj);
            case 7:
                return TvShowsDetailViewModel.onParentFileError(this.viewModel, (ApiException) obj);
            case 8:
                return TvShowsDetailViewModel.onParentFidLoading(this.viewModel, (Disposable) obj);
            // Kind 9 and any unlisted kind land here. Kinds 5, 7 and 9 all take an ApiException,
            // so a wrong kind silently reaches another error handler.
            default:
                return TvShowsDetailViewModel.onParentFidError(this.viewModel, (ApiException) obj);
        }
    }
}
