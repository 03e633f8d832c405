/*
 * Adapts BaseQuickAdapter item clicks and long clicks to static handlers on
 * BaseFilePreviewFragment. The adapter, clicked view and position are passed through unchanged, so
 * one instance can be registered for both callbacks.
 */
package com.bradetro.febboxtv.view.file;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class FilePreviewItemListener implements OnItemClickListener, OnItemLongClickListener {
    public final BaseFilePreviewFragment fragment;

    public FilePreviewItemListener(BaseFilePreviewFragment baseFilePreviewFragment) {
        this.fragment = baseFilePreviewFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseFilePreviewFragment.handleItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The handler's boolean is returned unchanged as the long-click listener's result, so this
        // class adds no logic of its own to whether the long click counts as handled.
        return BaseFilePreviewFragment.handleItemLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
