package com.bradetro.febboxtv.vm;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Routes a callback to the TV show view model with a captured key; kind selects the target.
public final class TvShowsDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final String key;
    public final TvShowsDetailViewModel viewModel;

    public TvShowsDispatcher(TvShowsDetailViewModel viewModel, String key, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a season String; any other kind expects an ArrayList.
        switch (this.kind) {
            case 0:
                return TvShowsDetailViewModel.fetchEpisodeBySeason(this.viewModel, this.key, (String) obj);
            default:
                return TvShowsDetailViewModel.fetchImdbDetail(this.viewModel, this.key, (ArrayList) obj);
        }
    }
}
