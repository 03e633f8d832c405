/*
 * Forwards focus changes of a view to a scroll handler on the activity given at construction, so
 * one listener type serves both detail screens.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.base.BaseBindingActivity;

/** kind 0 = MovieDetailActivity.onFocusScrollTop, otherwise TvShowsDetailActivity.onFocusScroll. */
public final class ActivityFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final BaseBindingActivity activity;

    public ActivityFocusChangeListener(BaseBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The hasFocus flag is passed on unchanged, leaving each handler to decide whether to
        // scroll on gaining or losing focus.
        switch (kind) {
            case 0: MovieDetailActivity.onFocusScrollTop((MovieDetailActivity) activity, view, hasFocus); return;
            default: TvShowsDetailActivity.onFocusScroll((TvShowsDetailActivity) activity, view, hasFocus); return;
        }
    }
}
