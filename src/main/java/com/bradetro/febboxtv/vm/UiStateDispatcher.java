/*
 * Holds no captured data, only a kind, and applies a one-argument helper to the incoming value.
 * Kinds 3 and 6 take an EpisodeResponse. Kind 0 takes a MovieDetailUiState, and every other kind
 * takes a TvShowsDetailUiState.
 */
package com.bradetro.febboxtv.vm;

import com.bradetro.febboxtv.model.EpisodeResponse;

import kotlin.jvm.functions.Function1;

// Maps a UI state or episode response; kind selects the mapping.
public final class UiStateDispatcher implements Function1 {
    public final int kind;

    public UiStateDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MovieDetailViewModel$loadDetail$2$1.mapToLoadingState((MovieDetailUiState) obj);
            case 1:
                return TvShowsDetailViewModel.loadingState((TvShowsDetailUiState) obj);
            case 2:
                return TvShowsDetailViewModel.showLoadingDialogState((TvShowsDetailUiState) obj);
            case 3:
                return TvShowsDetailViewModel.extractEpisodeList((EpisodeResponse) obj);
            case 4:
                return TvShowsDetailViewModel.clearLoadingDialogState((TvShowsDetailUiState) obj);
            case 5:
                return TvShowsDetailViewModel.hideLoadingDialogState((TvShowsDetailUiState) obj);
            case 6:
                return TvShowsDetailViewModel.prepareEpisodes((EpisodeResponse) obj);
            // Any kind not listed, including 7 and negative values, reaches episodeLoadingState.
            default:
                return TvShowsDetailViewModel.episodeLoadingState((TvShowsDetailUiState) obj);
        }
    }
}
