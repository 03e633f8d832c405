/*
 * Click listener without a target object whose type selects one of seven static handlers, each
 * given only the clicked view. Types 0 to 4 pick the four preset intervals and the custom interval
 * in PlaybackIntervalFragment, type 5 runs openTranslateAction on SubtitleSettingView, and any
 * other type calls onErrorRetry on TvPlayVideoView.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.view.widget.SubtitleSettingView;
import com.bradetro.febboxtv.view.widget.TvPlayVideoView;

public final class PlaybackIntervalClickListener implements View.OnClickListener {
    /**
     * Only the type is stored; the handlers receive nothing but the view.
     */
    public final int type;

    public PlaybackIntervalClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlaybackIntervalFragment.selectIntervalOne(view);
                return;
            case 1:
                PlaybackIntervalFragment.selectIntervalTwo(view);
                return;
            case 2:
                PlaybackIntervalFragment.selectIntervalThree(view);
                return;
            case 3:
                PlaybackIntervalFragment.selectIntervalFour(view);
                return;
            case 4:
                PlaybackIntervalFragment.selectCustomInterval(view);
                return;
            case 5:
                SubtitleSettingView.Companion.openTranslateAction(view);
                return;
            default:
                TvPlayVideoView.onErrorRetry(view);
                return;
        }
    }
}
