/*
 * Forwards BaseQuickAdapter item clicks and long clicks to CollectFragment's static onItemClicked
 * and onItemLongClicked. The adapter, view and position are passed unchanged, so one instance can
 * be registered for both callbacks.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class CollectItemListener implements OnItemClickListener, OnItemLongClickListener {
    public final CollectFragment fragment;

    public CollectItemListener(CollectFragment collectFragment) {
        this.fragment = collectFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CollectFragment.onItemClicked(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Returns the handler's boolean unchanged as the long-click listener result.
        return CollectFragment.onItemLongClicked(this.fragment, baseQuickAdapter, view, i);
    }
}
