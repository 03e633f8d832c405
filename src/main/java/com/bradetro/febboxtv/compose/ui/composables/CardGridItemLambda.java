/*
 * Wraps one of four card composables behind a single Kotlin two-argument function that takes a
 * Composer and an int. The variant passed to the constructor picks the target: 0 calls
 * RotationPosterKt.recomposeRotationPoster, 1 calls DefaultContentKt.recomposeDefaultContent, 2
 * calls MediaFestivalKt.recomposeMediaFestival, and any other value calls
 * MovieGenreCardKt.recomposeMovieGenreCard. Every branch forwards the same stored text, action,
 * modifier and two flag ints, followed by the composer and the int given at call time.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.DefaultContentKt;
import com.bradetro.febboxtv.compose.ui.composables.common.MediaFestivalKt;
import com.bradetro.febboxtv.compose.ui.composables.common.MovieGenreCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardGridItemLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final String text;
    public final Function0 action;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor's argument order differs from the call order. The first two ints become
     * changedFlags and defaultFlags, and the third is the variant, while invoke passes text,
     * action, modifier, then the two flags. For example, new CardGridItemLambda(5, 0, 2, m, s, f)
     * later calls recomposeMediaFestival(s, f, m, 5, 0, composer, n).
     */
    public CardGridItemLambda(int i, int i2, int i3, Modifier modifier, String str, Function0 function0) {
        this.variant = i3;
        this.text = str;
        this.action = function0;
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
                return RotationPosterKt.recomposeRotationPoster(this.text, this.action, this.modifier, i, i2, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = this.changedFlags;
                int i4 = this.defaultFlags;
                return DefaultContentKt.recomposeDefaultContent(this.text, this.action, this.modifier, i3, i4, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int i5 = this.changedFlags;
                int i6 = this.defaultFlags;
                return MediaFestivalKt.recomposeMediaFestival(this.text, this.action, this.modifier, i5, i6, composer3, iIntValue3);
            // Any variant other than 0, 1 or 2, negative values included, ends here rather than
            // failing.
            default:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                int i7 = this.changedFlags;
                int i8 = this.defaultFlags;
                return MovieGenreCardKt.recomposeMovieGenreCard(this.text, this.action, this.modifier, i7, i8, composer4, iIntValue4);
        }
    }
}
