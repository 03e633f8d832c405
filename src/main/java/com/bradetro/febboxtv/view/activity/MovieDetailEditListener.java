/*
 * Serves the movie detail screen as both a text-action listener and a border-key listener for a TV
 * recycler view. Each event is forwarded, together with the activity, to its static handler.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.listener.DialogAction;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class MovieDetailEditListener implements TvRecyclerView.OnInBorderKeyEventListener, DialogAction.EditActionListener {
    public final MovieDetailActivity activity;

    public MovieDetailEditListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {
        MovieDetailActivity.onLangSelected(activity, text);
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        // The handler's boolean tells the recycler view whether the key pressed at its edge was
        // consumed.
        return MovieDetailActivity.onRelatedKey(activity, direction, focused);
    }
}
