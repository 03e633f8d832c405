/*
 * Turns list item clicks into calls on MovieDetailInfo2Fragment. It passes the captured adapter,
 * the fragment, the clicked position and the view to onRecommendItemClick for index 0, or to
 * onActorItemClick for any other index.
 */
package com.bradetro.febboxtv.view.fragment;

import android.view.View;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

public final class MovieDetailInfo2ViewDispatcher implements Function2 {
    public final int index;
    /**
     * Captured at construction and passed as the first argument to either handler, ahead of the
     * fragment.
     */
    public final BaseAdapter adapter;
    public final MovieDetailInfo2Fragment fragment;

    public MovieDetailInfo2ViewDispatcher(BaseAdapter baseAdapter, MovieDetailInfo2Fragment movieDetailInfo2Fragment, int i) {
        this.index = i;
        this.adapter = baseAdapter;
        this.fragment = movieDetailInfo2Fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Unboxing happens before the switch, so a null position throws NullPointerException
        // whichever index is set.
        int intValue = ((Integer) obj).intValue();
        View view = (View) obj2;
        switch (i) {
            case 0:
                return MovieDetailInfo2Fragment.onRecommendItemClick(this.adapter, this.fragment, intValue, view);
            default:
                return MovieDetailInfo2Fragment.onActorItemClick(this.adapter, this.fragment, intValue, view);
        }
    }
}
