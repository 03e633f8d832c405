/*
 * Routes clicks from the movie detail screen's buttons to four static handlers on the activity,
 * with one listener instance per button distinguished by kind.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

/** kind 0 = reloadDetail, 1 = showDescDialog, 2 = onLangClick, otherwise onDownloadClick. */
public final class MovieDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final MovieDetailActivity activity;

    public MovieDetailClickListener(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds above 2 or below 0 all reach the download handler.
        switch (kind) {
            case 0: MovieDetailActivity.reloadDetail(activity, view); return;
            case 1: MovieDetailActivity.showDescDialog(activity, view); return;
            case 2: MovieDetailActivity.onLangClick(activity, view); return;
            default: MovieDetailActivity.onDownloadClick(activity, view); return;
        }
    }
}
