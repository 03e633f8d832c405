/*
 * Lets the movie detail activity hand out one two-argument function type for five roles. Three are
 * Compose content blocks taking a composer and change flags; the other two are a setup step and a
 * bind step for the related movies list. The kind chosen at construction fixes both the handler
 * and how the two arguments are read.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.runtime.Composer;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.RecommendMovie;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

/** kind 0 = composeDownloadUi, 1 = setupRelatedAdapter, 2 = bindRelatedMovie, 3 = composeActorRoot, otherwise composeActorList. */
public final class MovieDetailFunction2 implements Function2 {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailFunction2(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            // In the Compose branches the second argument is the boxed change flags, unboxed here,
            // so null would throw NullPointerException.
            case 0: return MovieDetailActivity.composeDownloadUi(activity, (Composer) first, ((Integer) second).intValue());
            // In this branch the arguments are an adapter and its recycler view rather than a
            // composer and flags.
            case 1: return MovieDetailActivity.setupRelatedAdapter(activity, (BaseAdapter) first, (RecyclerView) second);
            // Called per list row with the holder to fill and the recommended movie it shows.
            case 2: return MovieDetailActivity.bindRelatedMovie(activity, (BaseViewHolder) first, (RecommendMovie) second);
            case 3: return MovieDetailActivity.composeActorRoot(activity, (Composer) first, ((Integer) second).intValue());
            default: return MovieDetailActivity.composeActorList(activity, (Composer) first, ((Integer) second).intValue());
        }
    }
}
