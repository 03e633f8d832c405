/*
 * Lets a Kotlin Function1 serve where RxJava expects an io.reactivex Function: apply hands the
 * stored function and the emitted item to a static helper picked by kind. The stored function must
 * be the concrete dispatcher type that each kind casts to, such as StringDispatcher for kinds 0
 * and 3, or apply throws ClassCastException.
 */
package com.bradetro.febboxtv.vm;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a wrapped callback to an Rx function; kind selects the target.
public final class RxFunctionAdapter implements Function {
    public final int kind;
    public final Function1 function;

    public RxFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MovieDetailViewModel.flatMapParentFile((StringDispatcher) this.function, obj);
            case 1:
                return TvShowsDetailViewModel.extractEpisodesSource((UiStateDispatcher) this.function, obj);
            case 2:
                return TvShowsDetailViewModel.prepareEpisodesSource((UiStateDispatcher) this.function, obj);
            case 3:
                return TvShowsDetailViewModel.applyParentFilesSource((StringDispatcher) this.function, obj);
            case 4:
                return TvShowsDetailViewModel.applyParentFidSource((ObjectActionDispatcher) this.function, obj);
            case 5:
                return TvShowsDetailViewModel.applyDetailSource((TvShowsDispatcher) this.function, obj);
            // Kind 6 and any unlisted kind arrive here, using the same TvShowsDispatcher cast as
            // kind 5.
            default:
                return TvShowsDetailViewModel.applyDetailFlow((TvShowsDispatcher) this.function, obj);
        }
    }
}
