/*
 * Function2 that calls an artist item, music item or music item content composable again. Each
 * call passes two captured strings, a content callback, a modifier and two ints, plus the Composer
 * and int the caller provides.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MusicContentLambda implements Function2 {
    public final int kind;
    public final String primary;
    public final String secondary;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order here differs from the call order. The ints and kind come first in the
     * constructor, while the targets receive primary, secondary, content, modifier, changed,
     * defaults.
     */
    public MusicContentLambda(
            int changed, int defaults, int kind,
            final Modifier modifier,
            final String primary,
            final String secondary,
            final Function0 content) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // 0 selects recomposeArtistItem and 1 selects recomposeMusicItem. Anything else selects
        // recomposeMusicItemContent. All three get the same captured values, with the caller's
        // Composer and int last.
        switch (this.kind) {
            case 0:
                return ArtistItemKt.recomposeArtistItem(this.primary, this.secondary, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MusicScreenKt.recomposeMusicItem(this.primary, this.secondary, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MusicScreenKt.recomposeMusicItemContent(this.primary, this.secondary, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
