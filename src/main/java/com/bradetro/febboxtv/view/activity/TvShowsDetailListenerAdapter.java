/*
 * Lets TvShowsDetailActivity serve as both a list item-click listener and a dialog edit-action
 * listener. Each callback is forwarded, with its arguments unchanged, to a matching static method
 * on the activity.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.listener.DialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TvShowsDetailListenerAdapter implements OnItemClickListener, DialogAction.EditActionListener {
    public final TvShowsDetailActivity activity;

    public TvShowsDetailListenerAdapter(TvShowsDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(String str) {
        TvShowsDetailActivity.onEditConfirm(this.activity, str);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Adapter, clicked view and position i go to onEpisodeItemClick exactly as received.
        TvShowsDetailActivity.onEpisodeItemClick(this.activity, baseQuickAdapter, view, i);
    }
}
