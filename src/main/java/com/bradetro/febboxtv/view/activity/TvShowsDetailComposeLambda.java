/*
 * Two-argument callback that casts its arguments to a Composer and an int and hands both, with the
 * activity, to one of four static compose methods on TvShowsDetailActivity. It returns that
 * method's result, and the kind fixed at construction picks the method.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TvShowsDetailComposeLambda implements Function2 {
    public final int kind;
    public final TvShowsDetailActivity activity;

    public TvShowsDetailComposeLambda(TvShowsDetailActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the kind.
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0, 1 and 2 choose header, info and actors; every other value chooses
        // composeEpisodes.
        switch (this.kind) {
            case 0:
                return TvShowsDetailActivity.composeHeader(this.activity, composer, intValue);
            case 1:
                return TvShowsDetailActivity.composeInfo(this.activity, composer, intValue);
            case 2:
                return TvShowsDetailActivity.composeActors(this.activity, composer, intValue);
            default:
                return TvShowsDetailActivity.composeEpisodes(this.activity, composer, intValue);
        }
    }
}
