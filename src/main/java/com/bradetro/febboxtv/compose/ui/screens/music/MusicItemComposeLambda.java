/*
 * No-argument action bound to a loaded result and a context. When invoked, it opens or plays music
 * from that result on one of three screens, and the fixed variant chooses which screen and which
 * action.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function0;

public final class MusicItemComposeLambda implements Function0 {
    // selects which screen action runs
    public final int variant;
    public final Result.Success $files;
    public final Context $context;

    public MusicItemComposeLambda(Result.Success success, Context context, int i) {
        this.variant = i;
        this.$files = success;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 serve the favorites screen, and variants 2 and 3 serve the station
        // screen. Variant 4 opens the MusicNewAddHisResActivity play dialog, and any other value
        // opens that activity's shuffled play dialog.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$MusicFavoriteActivityKt.showFirstFavoriteDialog(this.$files, this.$context);
            case 1:
                return ComposableSingletons$MusicFavoriteActivityKt.showFirstFavoriteDialogAutoPlay(this.$files, this.$context);
            case 2:
                return ComposableSingletons$MusicStationActivityKt.playFirstMusicFileNoAutoplay(this.$files, this.$context);
            case 3:
                return ComposableSingletons$MusicStationActivityKt.playFirstMusicFile(this.$files, this.$context);
            case 4:
                return MusicNewAddHisResActivity.showMusicPlayDialog(this.$files, this.$context);
            default:
                return MusicNewAddHisResActivity.showShuffledMusicPlayDialog(this.$files, this.$context);
        }
    }
}
