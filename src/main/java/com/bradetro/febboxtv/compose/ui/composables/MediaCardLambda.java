/*
 * Function3 box content that draws either an audio file item or a media item card. It combines two
 * strings and an index captured at construction with the scope, Composer and int supplied on each
 * call. extra holds a String for kind 0 and a Modifier for kind 1, and invoke casts it back to
 * match.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCardKt;

import kotlin.jvm.functions.Function3;

public final class MediaCardLambda implements Function3 {
    public final int kind;
    /**
     * Declared as Object because its type depends on the constructor used. The cast in invoke
     * succeeds because that same constructor also fixes kind.
     */
    public final Object extra;
    public final int index;
    public final String primary;
    public final String secondary;

    /**
     * A String extra fixes kind 0, which calls audioFileItemBoxContent with primary, secondary,
     * extra, index.
     */
    public MediaCardLambda(String primary,
                           String secondary,
                           String extra,
                           int index) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.index = index;
    }

    /**
     * A Modifier extra fixes kind 1. mediaItemCardBoxContent takes extra first, then index, then
     * the two strings.
     */
    public MediaCardLambda(Modifier extra,
                           int index,
                           String primary,
                           String secondary) {
        this.kind = 1;
        this.extra = extra;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        switch (this.kind) {
            case 0:
                return AudioFileItemKt.audioFileItemBoxContent(this.primary, this.secondary, (String)this.extra, this.index, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MediaItemCardKt.mediaItemCardBoxContent((Modifier)this.extra, this.index, this.primary, this.secondary, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
