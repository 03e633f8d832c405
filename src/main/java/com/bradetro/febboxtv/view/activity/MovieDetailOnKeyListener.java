/*
 * Dispatches key events from three views on the movie detail screen to their static handlers,
 * passing the view, key code and event through unchanged.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.KeyEvent;
import android.view.View;

/** kind 0 = onTrailerKey, 1 = onTitleKey, otherwise onDownKey. */
public final class MovieDetailOnKeyListener implements View.OnKeyListener {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailOnKeyListener(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The returned boolean is the listener's result, so true from a handler marks the key as
        // consumed and stops further handling of it.
        switch (kind) {
            case 0: return MovieDetailActivity.onTrailerKey(activity, view, keyCode, event);
            case 1: return MovieDetailActivity.onTitleKey(activity, view, keyCode, event);
            default: return MovieDetailActivity.onDownKey(activity, view, keyCode, event);
        }
    }
}
