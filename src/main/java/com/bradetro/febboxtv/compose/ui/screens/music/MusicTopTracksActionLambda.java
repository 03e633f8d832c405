/*
 * No-argument action for the top-tracks screen. Using the captured result, context and coroutine
 * scope, it either opens the play dialog or starts playback from the first track.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MusicTopTracksActionLambda implements Function0 {
    // selects which top-tracks action runs
    public final int variant;
    public final Result.Success $result;
    public final Context $context;
    public final CoroutineScope $scope;

    public MusicTopTracksActionLambda(Result.Success success, Context context, CoroutineScope scope, int i) {
        this.variant = i;
        this.$result = success;
        this.$context = context;
        this.$scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 0 opens the dialog; any other value plays from the first track, and both
        // branches receive the same three captured values.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$MusicTopTracksActivityKt.showTopTrackPlayDialog(this.$result, this.$context, this.$scope);
            default:
                return ComposableSingletons$MusicTopTracksActivityKt.playFromFirstTrack(this.$result, this.$context, this.$scope);
        }
    }
}
