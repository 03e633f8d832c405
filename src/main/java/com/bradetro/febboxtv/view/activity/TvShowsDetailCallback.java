/*
 * Single-argument callback that casts its argument to the type the chosen handler takes, passes it
 * to a static method on TvShowsDetailActivity and returns that method's result.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.model.Actor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TvShowsDetailCallback implements Function1 {
    public final int kind;
    public final TvShowsDetailActivity activity;

    public TvShowsDetailCallback(TvShowsDetailActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts to Actor, 1 to Boolean and any other value to ArrayList. An argument of a
        // non-matching type throws ClassCastException, while null passes every cast.
        switch (this.kind) {
            case 0:
                return TvShowsDetailActivity.onActorClick(this.activity, (Actor) obj);
            case 1:
                return TvShowsDetailActivity.onFavoriteChanged(this.activity, (Boolean) obj);
            default:
                return TvShowsDetailActivity.onEpisodesLoaded(this.activity, (ArrayList) obj);
        }
    }
}
