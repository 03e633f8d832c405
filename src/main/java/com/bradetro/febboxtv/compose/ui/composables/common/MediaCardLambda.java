/*
 * Captures one string and, when invoked in a BoxScope with a Composer and an Integer, forwards it
 * to one of three card-content composables chosen by kind. Kind 0 selects the action-button text
 * adapter, 1 the festival card, and any other value the genre poster content.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class MediaCardLambda implements Function3 {
    public final int kind;
    public final String value;

    public MediaCardLambda(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        String str = this.value;
        // These casts run before the switch, so a wrong argument type throws whatever the kind.
        BoxScope PosterCard = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return DefaultContentKt.actionBtnTextAdapter(str, PosterCard, composer, iIntValue);
            case 1:
                return MediaFestivalKt.invokeMediaFestivalCardContent(str, PosterCard, composer, iIntValue);
            default:
                return MovieGenreCardKt.moviePosterContent(str, PosterCard, composer, iIntValue);
        }
    }
}
