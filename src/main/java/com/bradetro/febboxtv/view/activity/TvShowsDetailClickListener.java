/*
 * Forwards a click, with the activity and the clicked view, to one of five static handlers on
 * TvShowsDetailActivity chosen by the kind fixed at construction.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

public final class TvShowsDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final TvShowsDetailActivity activity;

    public TvShowsDetailClickListener(TvShowsDetailActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View p0) {
        // Kinds 0 to 3 map to the play, favorite, trailer and season handlers in that order; any
        // other value, such as 4 or -1, reaches onMoreClick.
        switch (this.kind) {
            case 0:
                TvShowsDetailActivity.onPlayClick(this.activity, p0);
                return;
            case 1:
                TvShowsDetailActivity.onFavoriteClick(this.activity, p0);
                return;
            case 2:
                TvShowsDetailActivity.onTrailerClick(this.activity, p0);
                return;
            case 3:
                TvShowsDetailActivity.onSeasonClick(this.activity, p0);
                return;
            default:
                TvShowsDetailActivity.onMoreClick(this.activity, p0);
                return;
        }
    }
}
