/*
 * Adapts one single-argument callback onto one of two static activity handlers. The handler is
 * chosen by the kind fixed at construction, and the captured activity and extra value are
 * forwarded along with the argument received.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.base.BaseBindingActivity;
import com.bradetro.febboxtv.model.BindEpisode;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class ActivityBindingCallback implements Function1 {
    /**
     * 0 selects the subtitle response handler; every other value, including negatives, reaches the
     * episode playback handler.
     */
    public final int kind;
    public final BaseBindingActivity activity;
    public final Object extra;

    public ActivityBindingCallback(BaseBindingActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Here extra must be a String and value a ResponseBody, or the casts throw
            // ClassCastException.
            case 0: return TransCodeSubtitleActivity.saveResponseAndTranscode((TransCodeSubtitleActivity) activity, (String) extra, (ResponseBody) value);
            default: return TvShowsDetailActivity.playEpisodeFile((TvShowsDetailActivity) activity, (BindEpisode) extra, (FileItem) value);
        }
    }
}
