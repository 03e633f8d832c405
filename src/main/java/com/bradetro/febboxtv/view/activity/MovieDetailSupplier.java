/*
 * Exposes two parameterless actions of the movie detail activity as a Function0, returning the
 * handler's result to whoever calls invoke.
 */
package com.bradetro.febboxtv.view.activity;

import kotlin.jvm.functions.Function0;

/** kind 0 = openActorList, otherwise createViewModel. */
public final class MovieDetailSupplier implements Function0 {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailSupplier(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MovieDetailActivity.openActorList(activity);
            // Any kind except 0 produces the view model through the activity.
            default: return MovieDetailActivity.createViewModel(activity);
        }
    }
}
