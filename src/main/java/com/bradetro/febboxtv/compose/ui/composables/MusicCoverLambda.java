/*
 * Holds the text, list, flag, modifier and two flag ints for a music cover composable and replays
 * them as a Kotlin two-argument function of a Composer and an int. Variant 0 calls
 * MusicAlbmKt.recomposeMusicAlbumCover. Every other value calls
 * MusicListCoverKt.recomposeMusicListCover with the same arguments in the same order.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MusicCoverLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final String text;
    public final List items;
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The last constructor int is the variant, not a flag. The two ints before it become
     * changedFlags and defaultFlags, in that order, and are passed on just before the composer.
     */
    public MusicCoverLambda(String str, List list, boolean z, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.items = list;
        this.flag = z;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = this.changedFlags;
                int i2 = this.defaultFlags;
                return MusicAlbmKt.recomposeMusicAlbumCover(this.text, this.items, this.flag, this.modifier, i, i2, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = this.changedFlags;
                int i4 = this.defaultFlags;
                return MusicListCoverKt.recomposeMusicListCover(this.text, this.items, this.flag, this.modifier, i3, i4, composer2, iIntValue2);
        }
    }
}
