/*
 * Zero-argument callback that passes a stored key to one of four static
 * DefaultTheaterHomeRepository helpers, chosen by kind, and returns that helper's result.
 */
package com.bradetro.febboxtv.compose.data.repository.theater;

import kotlin.jvm.functions.Function0;

public final class TheaterRepositoryCallback implements Function0 {
    /**
     * 0 calls getGenrePagingFlow$lambda$1, 1 calls the festival helper and 2 calls the recommend
     * helper. Every other value, including negatives, reaches getMediaPagingFlow$lambda$4.
     */
    public final int kind;
    public final String key;

    public TheaterRepositoryCallback(String str, int kind) {
        this.kind = kind;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultTheaterHomeRepository.getGenrePagingFlow$lambda$1(this.key);
            case 1:
                return DefaultTheaterHomeRepository.getFestivalPagingFlow$lambda$3(this.key);
            case 2:
                return DefaultTheaterHomeRepository.getRecommendMediaPagingFlow$lambda$0(this.key);
            default:
                return DefaultTheaterHomeRepository.getMediaPagingFlow$lambda$4(this.key);
        }
    }
}
