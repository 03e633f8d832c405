/*
 * Turns a TvShowsDetailUiState into a new state using a captured list. Kind 0 goes to
 * showEpisodesState, and any other kind goes to showMoreEpisodesState.
 */
package com.bradetro.febboxtv.vm;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Maps a UI state with the captured list; kind selects the mapping.
public final class ListDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final ArrayList list;

    public ListDispatcher(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches expect a TvShowsDetailUiState, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return TvShowsDetailViewModel.showEpisodesState(this.list, (TvShowsDetailUiState) obj);
            default:
                return TvShowsDetailViewModel.showMoreEpisodesState(this.list, (TvShowsDetailUiState) obj);
        }
    }
}
