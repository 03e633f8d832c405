/*
 * Routes key events from MovieDetailInfoFragment views to one of three static handlers chosen by
 * an index fixed at construction. Index 0 calls onTitleKey, 1 calls onDownKey, and any other value
 * calls onTitleEnterKey.
 */
package com.bradetro.febboxtv.view.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class MovieDetailInfoKeyDispatcher implements View.OnKeyListener {
    public final int index;
    public final MovieDetailInfoFragment fragment;

    public MovieDetailInfoKeyDispatcher(MovieDetailInfoFragment movieDetailInfoFragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfoFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean becomes the OnKeyListener result, where true tells Android the key
        // was consumed.
        switch (this.index) {
            case 0:
                return MovieDetailInfoFragment.onTitleKey(this.fragment, view, i, keyEvent);
            case 1:
                return MovieDetailInfoFragment.onDownKey(this.fragment, view, i, keyEvent);
            default:
                return MovieDetailInfoFragment.onTitleEnterKey(this.fragment, view, i, keyEvent);
        }
    }
}
