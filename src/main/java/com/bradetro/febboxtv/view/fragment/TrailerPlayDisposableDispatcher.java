/*
 * Connects TrailerPlayFragment's four timed UI jobs to static handlers through one class. Each
 * even index (0, 2, 4, 6) passes a Disposable to setSeekDisposable, setHideSeekBarDisposable,
 * setHidePlayDisposable or setShowDisposable. The odd index after it (1, 3, 5, and 7 or any
 * unlisted value) passes a Long tick to onSeekTimer, onHideSeekBarTimer, onHidePlayPauseTimer or
 * onShowUiTimeout.
 */
package com.bradetro.febboxtv.view.fragment;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class TrailerPlayDisposableDispatcher implements Function1 {
    public final int index;
    public final TrailerPlayFragment fragment;

    public TrailerPlayDisposableDispatcher(TrailerPlayFragment trailerPlayFragment, int i) {
        this.index = i;
        this.fragment = trailerPlayFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A Disposable branch given a Long, or the reverse, fails with ClassCastException. The
        // index must therefore match the slot the instance is attached to.
        switch (this.index) {
            case 0:
                return TrailerPlayFragment.setSeekDisposable(this.fragment, (Disposable) obj);
            case 1:
                return TrailerPlayFragment.onSeekTimer(this.fragment, (Long) obj);
            case 2:
                return TrailerPlayFragment.setHideSeekBarDisposable(this.fragment, (Disposable) obj);
            case 3:
                return TrailerPlayFragment.onHideSeekBarTimer(this.fragment, (Long) obj);
            case 4:
                return TrailerPlayFragment.setHidePlayDisposable(this.fragment, (Disposable) obj);
            case 5:
                return TrailerPlayFragment.onHidePlayPauseTimer(this.fragment, (Long) obj);
            case 6:
                return TrailerPlayFragment.setShowDisposable(this.fragment, (Disposable) obj);
            default:
                return TrailerPlayFragment.onShowUiTimeout(this.fragment, (Long) obj);
        }
    }
}
