/*
 * Answers TvRecyclerView in-border key events with static handlers that need no fragment instance.
 * Index 0 uses OfflineFragment.onFocusKey, 1 uses SharedFragment.onSharedKey, and any other value
 * uses SharedFragment.onReceiveKey, each given the int and view unchanged.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class BorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    /**
     * The only field, so the listener holds no reference to any fragment.
     */
    public final int index;

    public BorderKeyListener(int i) {
        this.index = i;
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnInBorderKeyEventListener
    public final boolean onInBorderKeyEvent(int i, View view) {
        switch (this.index) {
            case 0:
                return OfflineFragment.onFocusKey(i, view);
            case 1:
                return SharedFragment.onSharedKey(i, view);
            default:
                return SharedFragment.onReceiveKey(i, view);
        }
    }
}
