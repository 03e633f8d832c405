/*
 * Captures a poster card's three strings and two ints and, when invoked inside a BoxScope with a
 * Composer and an Integer, passes them to ContinuePlayItemKt.invokePosterCardContent.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ContinuePlayItemLambda implements Function3 {

    public final int index;
    public final String label;
    public final int position;
    public final String subtitle;
    public final String title;

    /**
     * Argument order here differs from the forwarded call: new ContinuePlayItemLambda("A", 3, 7,
     * "B", "C") invokes invokePosterCardContent("A", "B", 3, "C", 7, ...).
     */
    public ContinuePlayItemLambda(String str, int i, int i2, String str2, String str3) {
        this.title = str;
        this.subtitle = str2;
        this.index = i;
        this.label = str3;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope PosterCard = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        return ContinuePlayItemKt.invokePosterCardContent(this.title, this.subtitle, this.index, this.label, this.position, PosterCard, composer, iIntValue);
    }
}
