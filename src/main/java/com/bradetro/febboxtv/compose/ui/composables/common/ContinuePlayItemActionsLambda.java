/*
 * Captures a continue-play card's three strings, two ints and two click callbacks. When invoked
 * with an interaction source, a Composer and an Integer, it passes them all to
 * ContinuePlayItemKt.invokeContinuePlayCardContent. The constructor's parameter order matches the
 * forwarded call, so each constructor argument keeps its position in the call.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContinuePlayItemActionsLambda implements Function3 {

    public final int index;
    public final String label;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final int position;
    public final String subtitle;
    public final String title;

    public ContinuePlayItemActionsLambda(String str, String str2, int i, int i2, String str3, Function0 function0, Function0 function02) {
        this.title = str;
        this.subtitle = str2;
        this.index = i;
        this.position = i2;
        this.label = str3;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a MutableInteractionSource and the third a non-null Integer,
        // or the cast or unboxing throws before the card content runs.
        MutableInteractionSource PosterCard = (MutableInteractionSource) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        return ContinuePlayItemKt.invokeContinuePlayCardContent(this.title, this.subtitle, this.index, this.position, this.label, this.onPrimaryClick, this.onSecondaryClick, PosterCard, composer, iIntValue);
    }
}
