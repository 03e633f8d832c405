/*
 * Captures one MutableState and, when invoked, passes it to one of four handlers chosen by the
 * caller-supplied variant. Variants 0, 1 and 2 go to TvDownloadScreenKt, and any other value,
 * including negatives, goes to MovieDetailInfoFragment.onDetailStateAction.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import androidx.compose.runtime.MutableState;

import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment;

import kotlin.jvm.functions.Function0;

// Runs an action on a captured state, chosen by variant.
public final class StateReader implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * The variant is not range-checked; 3 and 99 both select the fragment handler.
     */
    public StateReader(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return TvDownloadScreenKt.onStateAction(mutableState);
            case 1:
                return TvDownloadScreenKt.onStateUpdate(mutableState);
            case 2:
                return TvDownloadScreenKt.onStateReset(mutableState);
            default:
                return MovieDetailInfoFragment.onDetailStateAction(mutableState);
        }
    }
}
