/*
 * Kotlin two-argument callback that holds a context and routes an item event to one of three music
 * screen handlers, chosen by the fixed variant.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function2;

public final class MusicComposeCallback implements Function2 {
    // selects which screen handles the callback
    public final int variant;
    public final Context $context;

    public MusicComposeCallback(Context context, int i) {
        this.variant = i;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 expect an Integer and then a FileItem. The default branch, taken for
        // any other value, expects a FileItem and then a String. A wrong pair throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$MusicFavoriteActivityKt.showFavoriteMusicDialog(this.$context, (Integer) obj, (FileItem) obj2);
            case 1:
                return ComposableSingletons$MusicStationActivityKt.onMusicItemClick(this.$context, (Integer) obj, (FileItem) obj2);
            default:
                return MusicScreenKt.onMusicItemOption(this.$context, (FileItem) obj, (String) obj2);
        }
    }
}
