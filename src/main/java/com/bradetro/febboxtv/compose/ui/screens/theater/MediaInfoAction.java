/*
 * Opens a media detail view for one IMDB entry as a no-argument callback. invoke passes the stored
 * info and context to one of six screen functions picked by variant. Cases 0, 1, 2 and 4 discard
 * their function's result and return Unit, while case 3 and the default return whatever their
 * function returns.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaInfoAction implements Function0 {
    // Selects which screen function is called
    public final int variant;
    public final IMDBInfo info;
    public final Context context;

    public MediaInfoAction(IMDBInfo info, Context context, int variant) {
        this.variant = variant;
        this.info = info;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ContinueMediaListScreenKt.openDetails(this.info, this.context);
                return Unit.INSTANCE;
            case 1:
                GenreMediaListScreenKt.openGenreMediaDetail(this.info, this.context);
                return Unit.INSTANCE;
            case 2:
                HomeMediaListScreenKt.openHomeMediaDetail(this.info, this.context);
                return Unit.INSTANCE;
            case 3:
                return MovieListDetailScreenKt.openMediaDetail(this.info, this.context);
            case 4:
                // This function takes context before info, the reverse of the other cases.
                TheaterMediaListScreenKt.openMediaDetail(this.context, this.info);
                return Unit.INSTANCE;
            default:
                return TheaterRecommendMediaListScreenKt.openMediaDetail(this.info, this.context);
        }
    }
}
