/*
 * Defers a call to one of three card composables as a Kotlin two-argument function of a Composer
 * and an int. Each target takes a number, two strings, an action and a modifier. Two constructors
 * fill the same fields. The seven-argument one always sets variant 2, so it always reaches
 * MovieListCardKt.recomposeMovieListCard, while the eight-argument one takes the variant
 * explicitly. invoke puts the stored values into the shared parameter order and appends the
 * call-time composer and int.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCardKt;
import com.bradetro.febboxtv.compose.ui.composables.common.MovieListCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileIconSlotLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final String firstText;
    public final int number;
    public final String secondText;
    public final Function0 action;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Here the leading int is the number, and the next two are changedFlags then defaultFlags.
     * invoke instead passes number, firstText, secondText, action, modifier, changedFlags,
     * defaultFlags.
     */
    public FileIconSlotLambda(int number, int changedFlags, int defaultFlags, Modifier modifier, String firstText, String secondText, Function0 action) {
        this.variant = 2;
        this.firstText = firstText;
        this.number = number;
        this.secondText = secondText;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks: the first must be a Composer and the second a
        // non-null Integer.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = this.changedFlags;
                int i2 = this.defaultFlags;
                return MovieListItemCardKt.recomposeMovieListItemCard(this.number, this.firstText, this.secondText, this.action, this.modifier, i, i2, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = this.changedFlags;
                int i4 = this.defaultFlags;
                return MediaItemCardKt.recomposeMediaItemCard(this.number, this.firstText, this.secondText, this.action, this.modifier, i3, i4, composer2, iIntValue2);
            // Reached for variant 2 and for any value other than 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int i5 = this.changedFlags;
                int i6 = this.defaultFlags;
                return MovieListCardKt.recomposeMovieListCard(this.number, this.firstText, this.secondText, this.action, this.modifier, i5, i6, composer3, iIntValue3);
        }
    }

    /**
     * Unlike the other constructor, these arguments already follow the call order, with the
     * variant last. For example, variant 1 routes the same values to
     * MediaItemCardKt.recomposeMediaItemCard.
     */
    public FileIconSlotLambda(int number, String firstText, String secondText, Function0 action, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
