/*
 * Routes single-argument callbacks to MovieDetailInfoFragment by an index fixed at construction.
 * Indices 0 and 1 pass a FileItem to playFileFromStart or onQualityFileSelected. Index 2 passes a
 * Boolean to reloadDetail, and any other index passes a String to showPoster.
 */
package com.bradetro.febboxtv.view.fragment;

import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function1;

public final class MovieDetailInfoFileDispatcher implements Function1 {
    public final int index;
    public final MovieDetailInfoFragment fragment;

    public MovieDetailInfoFileDispatcher(MovieDetailInfoFragment movieDetailInfoFragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An instance built with index 3 must receive a String; handing it a FileItem throws
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                return MovieDetailInfoFragment.playFileFromStart(this.fragment, (FileItem) obj);
            case 1:
                return MovieDetailInfoFragment.onQualityFileSelected(this.fragment, (FileItem) obj);
            case 2:
                return MovieDetailInfoFragment.reloadDetail(this.fragment, (Boolean) obj);
            default:
                return MovieDetailInfoFragment.showPoster(this.fragment, (String) obj);
        }
    }
}
