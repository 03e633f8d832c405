/*
 * Delivers loaded data to MovieDetailInfo2Fragment by an index fixed at construction. Index 0
 * forwards an ArrayList to onItemsLoaded, and any other index forwards a VideoInfo to
 * onVideoInfoLoaded.
 */
package com.bradetro.febboxtv.view.fragment;

import com.bradetro.febboxtv.model.VideoInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MovieDetailInfo2DataDispatcher implements Function1 {
    public final int index;
    public final MovieDetailInfo2Fragment fragment;

    public MovieDetailInfo2DataDispatcher(MovieDetailInfo2Fragment movieDetailInfo2Fragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfo2Fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The ArrayList is cast as a raw type, so the type of its elements is not checked
                // here.
                return MovieDetailInfo2Fragment.onItemsLoaded(this.fragment, (ArrayList) obj);
            default:
                return MovieDetailInfo2Fragment.onVideoInfoLoaded(this.fragment, (VideoInfo) obj);
        }
    }
}
