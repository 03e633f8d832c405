/*
 * Callback for an Integer interval value in PlaybackIntervalFragment: type 0 shows it as custom
 * interval text and any other type refreshes the interval indicators.
 */
package com.bradetro.febboxtv.view.dialog;

import kotlin.jvm.functions.Function1;

public final class PlaybackIntervalCallback implements Function1 {
    public final int type;
    public final PlaybackIntervalFragment fragment;

    public PlaybackIntervalCallback(PlaybackIntervalFragment playbackIntervalFragment, int i) {
        this.type = i;
        this.fragment = playbackIntervalFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The value stays boxed, so a null Integer reaches the handler without being
                // unboxed here.
                return PlaybackIntervalFragment.showCustomIntervalText(this.fragment, (Integer) obj);
            default:
                return PlaybackIntervalFragment.updateIntervalIndicators(this.fragment, (Integer) obj);
        }
    }
}
