/*
 * Function3 box content bound to two strings. By kind, it draws artistItemBoxContent,
 * musicItemBoxContent or musicListBoxContent, using the scope, Composer and int supplied on each
 * call.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;

import kotlin.jvm.functions.Function3;

public final class MusicBoxLambda implements Function3 {
    public final int kind;
    public final String primary;
    public final String secondary;

    public MusicBoxLambda(String primary,
                          String secondary,
                          int kind) {
        // 0 selects the artist item and 1 the music item. Any other value, unchecked, selects the
        // music list.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final int kind = this.kind;
        // Casting before the switch gives every branch the same typed scope, composer and changed
        // value. A mistyped argument fails before any target is reached.
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;

        switch (kind) {
            case 0:
                return ArtistItemKt.artistItemBoxContent(this.primary, this.secondary, scope, composer, changed);
            case 1:
                return MusicScreenKt.musicItemBoxContent(this.primary, this.secondary, scope, composer, changed);
            default:
                return MusicScreenKt.musicListBoxContent(this.primary, this.secondary, scope, composer, changed);
        }
    }
}
