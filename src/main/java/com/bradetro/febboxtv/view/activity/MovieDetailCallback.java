/*
 * Gives the movie detail screen one Function1 type for seven different single-value callbacks,
 * each instance bound to the activity and fixed to one handler by kind. The received value is cast
 * to the type that handler expects (a file item, actor, Boolean, trailer, string, list or video
 * info). The handler's return value is passed back to the caller.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.model.Actor;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.Trailer;
import com.bradetro.febboxtv.model.VideoInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** kind 0 = showQualityDialog, 1 = onActorClick, 2 = onReloadRequested, 3 = onTrailerLoaded, 4 = onTextReceived, 5 = updateActors, otherwise onVideoInfoChanged. */
public final class MovieDetailCallback implements Function1 {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailCallback(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast depends on kind, so an instance must be invoked only with the value type of its
        // own branch, or a ClassCastException follows. The ArrayList cast in kind 5 is unchecked,
        // so element types are not verified here.
        switch (kind) {
            case 0: return MovieDetailActivity.showQualityDialog(activity, (FileItem) value);
            case 1: return MovieDetailActivity.onActorClick(activity, (Actor) value);
            case 2: return MovieDetailActivity.onReloadRequested(activity, (Boolean) value);
            case 3: return MovieDetailActivity.onTrailerLoaded(activity, (Trailer) value);
            case 4: return MovieDetailActivity.onTextReceived(activity, (String) value);
            case 5: return MovieDetailActivity.updateActors(activity, (ArrayList) value);
            default: return MovieDetailActivity.onVideoInfoChanged(activity, (VideoInfo) value);
        }
    }
}
