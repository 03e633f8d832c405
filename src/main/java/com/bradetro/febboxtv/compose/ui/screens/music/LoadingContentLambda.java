/*
 * Kotlin three-argument function that renders the success state of a loaded result for one of four
 * music screens. On invoke it casts its arguments to a Result.Success, a composer and a
 * change-flags integer. It then forwards them, with the captured context, to the composable that
 * the fixed variant selects and returns that composable's result.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function3;

public final class LoadingContentLambda implements Function3 {
    // selects which screen's success content is composed
    public final int variant;
    public final Context $context;

    public LoadingContentLambda(Context context, int i) {
        this.variant = i;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Result.Success success = (Result.Success) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Variants 0, 1 and 2 each name one screen. Every other value, negatives included, goes to
        // the tag detail success content.
        switch (variant) {
            case 0:
                return ComposableSingletons$MusicFavoriteActivityKt.favoriteSuccessContent(this.$context, success, composer, intValue);
            case 1:
                return ComposableSingletons$MusicStationActivityKt.stationSuccessContent(this.$context, success, composer, intValue);
            case 2:
                return MusicScreenKt.musicScreenSuccessContent(this.$context, success, composer, intValue);
            default:
                return MusicTagDetailDialogFragment.tagDetailSuccessContent(this.$context, success, composer, intValue);
        }
    }
}
