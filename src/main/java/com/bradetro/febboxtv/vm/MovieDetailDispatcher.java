/*
 * Lets one class stand in for five movie-detail callbacks, each a static MovieDetailViewModel
 * method that takes the captured view model and the incoming value. The kind fixed at construction
 * decides both the target and the expected argument type: an actor response, an ApiException, a
 * VideoInfo or a Disposable.
 */
package com.bradetro.febboxtv.vm;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.ActorResponse;
import com.bradetro.febboxtv.model.VideoInfo;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// Routes a callback to the movie detail view model; kind selects the target.
public final class MovieDetailDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final MovieDetailViewModel viewModel;

    public MovieDetailDispatcher(MovieDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MovieDetailViewModel movieDetailViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return MovieDetailViewModel.onActorsResponse(movieDetailViewModel, (ActorResponse) obj);
            // Kinds 1 and 3 both take an ApiException, so a wrong kind still runs without error
            // but reaches the other error handler.
            case 1:
                return MovieDetailViewModel.onParentFileError(movieDetailViewModel, (ApiException) obj);
            case 2:
                return MovieDetailViewModel.onLoadDetailSuccess(movieDetailViewModel, (VideoInfo) obj);
            case 3:
                return MovieDetailViewModel.onLoadDetailError(movieDetailViewModel, (ApiException) obj);
            // Kind 4 and any unlisted kind, including negatives, fall here. The argument must then
            // be a Disposable.
            default:
                return MovieDetailViewModel.onParentFileSubscribed(movieDetailViewModel, (Disposable) obj);
        }
    }
}
