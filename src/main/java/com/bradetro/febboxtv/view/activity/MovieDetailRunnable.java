/*
 * Wraps one of two no-argument actions on the movie detail activity so they can be posted or
 * scheduled as a Runnable.
 */
package com.bradetro.febboxtv.view.activity;

/** kind 0 = requestPlayFocus, otherwise the trailer task of initTrailer. */
public final class MovieDetailRunnable implements Runnable {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailRunnable(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MovieDetailActivity.requestPlayFocus(activity); return;
            // Every kind other than 0 runs the trailer task.
            default: MovieDetailActivity$initTrailer$1.runTrailer(activity); return;
        }
    }
}
