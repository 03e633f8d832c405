/*
 * Serves as the two-argument callback for MovieDetailInfo2Fragment's recommendation and actor
 * lists. Index 0 binds a RecommendMovie and index 1 binds an Actor into a BaseViewHolder. Index 2
 * attaches a BaseAdapter to a RecyclerView for recommendations, and any other index does the same
 * for actors.
 */
package com.bradetro.febboxtv.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.Actor;
import com.bradetro.febboxtv.model.RecommendMovie;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class MovieDetailInfo2Dispatcher implements Function2 {
    /**
     * Fixed at construction. It decides both which handler runs and how the two arguments are
     * cast.
     */
    public final int index;
    public final MovieDetailInfo2Fragment fragment;

    public MovieDetailInfo2Dispatcher(MovieDetailInfo2Fragment movieDetailInfo2Fragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfo2Fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // For the bind cases the holder comes first and the model second. For the attach cases the
        // adapter comes first and the RecyclerView second. Swapped arguments throw
        // ClassCastException.
        switch (this.index) {
            case 0:
                return MovieDetailInfo2Fragment.bindRecommendItem(this.fragment, (BaseViewHolder) obj, (RecommendMovie) obj2);
            case 1:
                return MovieDetailInfo2Fragment.bindActorItem(this.fragment, (BaseViewHolder) obj, (Actor) obj2);
            case 2:
                return MovieDetailInfo2Fragment.attachRecommendAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
            default:
                return MovieDetailInfo2Fragment.attachActorAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
        }
    }
}
