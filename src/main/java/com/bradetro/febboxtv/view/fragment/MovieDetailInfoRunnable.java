/*
 * Wraps two deferred MovieDetailInfoFragment actions as a Runnable. Index 0 runs focusPlayButton,
 * and any other index runs MovieDetailInfoFragment$initData$1.runPosted; both receive the captured
 * fragment.
 */
package com.bradetro.febboxtv.view.fragment;

public final class MovieDetailInfoRunnable implements Runnable {
    public final int index;
    public final MovieDetailInfoFragment fragment;

    public MovieDetailInfoRunnable(MovieDetailInfoFragment movieDetailInfoFragment, int i) {
        this.index = i;
        this.fragment = movieDetailInfoFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                MovieDetailInfoFragment.focusPlayButton(this.fragment);
                return;
            default:
                MovieDetailInfoFragment$initData$1.runPosted(this.fragment);
                return;
        }
    }
}
