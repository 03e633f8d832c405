/*
 * Lets one View.OnClickListener class serve three MovieDetailInfoFragment buttons. Index 0 calls
 * showDescription, 1 calls onLangButtonClick, and every other value calls onPlayClick, each with
 * the clicked view.
 */
package com.bradetro.febboxtv.view.fragment;

import android.view.View;

public final class MovieDetailInfoClickDispatcher implements View.OnClickListener {
    /**
     * No value is rejected; anything other than 0 or 1 runs the play handler.
     */
    public final int index;
    public final MovieDetailInfoFragment fragment;

    public MovieDetailInfoClickDispatcher(MovieDetailInfoFragment movieDetailInfoFragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MovieDetailInfoFragment.showDescription(this.fragment, view);
                return;
            case 1:
                MovieDetailInfoFragment.onLangButtonClick(this.fragment, view);
                return;
            default:
                MovieDetailInfoFragment.onPlayClick(this.fragment, view);
                return;
        }
    }
}
