package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.jvm.functions.Function0;

/**
 * Click action opening a media detail; one class serves six screens.
 */
public final class MediaInfoAction implements Function0 {
    // Selects which screen function is called
    public final int variant;
    public final IMDBInfo info;
    public final Context context;

    /**
     * The caller supplies variant, so it must match the dispatch table in invoke.
     */
    public MediaInfoAction(IMDBInfo info, Context context, int variant) {
        this.variant = variant;
        this.info = info;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 to 4 pick a screen; 5 and any other value open the theater recommend detail.
        switch (this.variant) {
            case 0:
                return ContinueMediaListScreenKt.openDetails(this.info, this.context);
            case 1:
                return GenreMediaListScreenKt.openGenreMediaDetail(this.info, this.context);
            case 2:
                return HomeMediaListScreenKt.openHomeMediaDetail(this.info, this.context);
            case 3:
                return MovieListDetailScreenKt.openMediaDetail(this.info, this.context);
            case 4:
                return TheaterMediaListScreenKt.openMediaDetail(this.info, this.context);
            default:
                return TheaterRecommendMediaListScreenKt.openMediaDetail(this.info, this.context);
        }
    }
}
