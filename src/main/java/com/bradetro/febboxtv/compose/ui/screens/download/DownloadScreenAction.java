/*
 * Captures the values one click handler needs and, when invoked with no arguments, forwards them
 * to either DownloadScreenKt.onScopedStateAction or TvDownloadScreenKt.onEpisodeAction and returns
 * that result. The constructor chosen sets the variant and decides what the two shared Object
 * fields hold. invoke relies on that pairing to cast them back.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel;
import com.bradetro.febboxtv.model.BindEpisode;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Forwards a click to the download screen or the TV download screen, chosen by variant.
public final class DownloadScreenAction implements Function0 {
    public final int variant;
    /**
     * Holds the CoroutineScope in variant 0 and the BindEpisode in variant 1, matching the casts
     * in invoke.
     */
    public final Object scopeOrEpisode;
    /**
     * Holds a State in variant 0 and the TvDownloadViewModel in variant 1.
     */
    public final Object stateOrViewModel;
    public final Context context;
    /**
     * A plain State in variant 0; a MutableState in variant 1, which invoke casts back to
     * MutableState.
     */
    public final State state;

    public DownloadScreenAction(CoroutineScope coroutineScope, State state, State state2, Context context) {
        this.variant = 0;
        this.scopeOrEpisode = coroutineScope;
        this.stateOrViewModel = state;
        this.state = state2;
        this.context = context;
    }

    public DownloadScreenAction(BindEpisode bindEpisode, TvDownloadViewModel tvDownloadViewModel, Context context, MutableState mutableState) {
        this.variant = 1;
        this.scopeOrEpisode = bindEpisode;
        this.stateOrViewModel = tvDownloadViewModel;
        this.context = context;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DownloadScreenKt.onScopedStateAction((CoroutineScope) this.scopeOrEpisode, (State) this.stateOrViewModel, this.state, this.context);
            default:
                return TvDownloadScreenKt.onEpisodeAction((BindEpisode) this.scopeOrEpisode, (TvDownloadViewModel) this.stateOrViewModel, this.context, (MutableState) this.state);
        }
    }
}
