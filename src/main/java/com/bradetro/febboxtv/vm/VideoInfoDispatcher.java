/*
 * Applies a captured VideoInfo to an incoming UI state. Kind 0 builds the movie detail state
 * through a loadDetail helper, and every other kind builds the TV show state through successState.
 */
package com.bradetro.febboxtv.vm;

import com.bradetro.febboxtv.model.VideoInfo;

import kotlin.jvm.functions.Function1;

// Maps a UI state with the captured video info; kind selects the mapping.
public final class VideoInfoDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final VideoInfo info;

    public VideoInfoDispatcher(VideoInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The incoming state type must match the kind: MovieDetailUiState for 0,
        // TvShowsDetailUiState otherwise, or the cast fails.
        switch (this.kind) {
            case 0:
                return MovieDetailViewModel$loadDetail$3$1.mapToSuccessState(this.info, (MovieDetailUiState) obj);
            default:
                return TvShowsDetailViewModel.successState(this.info, (TvShowsDetailUiState) obj);
        }
    }
}
