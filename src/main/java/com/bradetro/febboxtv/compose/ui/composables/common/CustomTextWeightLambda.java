/*
 * Stores text inputs including a font weight and, on invoke, forwards them with the given Composer
 * and Integer to one of three CustomTextKt body-text composables chosen by kind. Each branch
 * passes text, modifier, alignment, single-line flag, weight, color, font size, layout callback,
 * max lines and overflow, in that order. Kind 0 selects updateBodyRedText, kind 1
 * updateBodySecondText, and any other value updateBodyText.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextWeightLambda implements Function2 {
    public final int color;
    public final FontWeight fontWeight;
    public final int fontSize;
    public final int kind;
    public final int maxLines;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean singleLine;
    public final String text;
    public final TextAlign textAlign;

    /**
     * Parameters follow the forwarded order with kind appended last; kind 2, or any value other
     * than 0 or 1, gives updateBodyText.
     */
    public CustomTextWeightLambda(String str, Modifier modifier, TextAlign textAlign, boolean z, FontWeight fontWeight, int i, int i2, Function1 function1, int i3, int i4, int i5) {
        this.kind = i5;
        this.text = str;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.singleLine = z;
        this.fontWeight = fontWeight;
        this.color = i;
        this.fontSize = i2;
        this.onTextLayout = function1;
        this.maxLines = i3;
        this.overflow = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.text;
        Modifier modifier = this.modifier;
        TextAlign textAlign = this.textAlign;
        switch (i) {
            case 0:
                // A wrong first argument type or a null Integer throws here, before the branch's
                // text function runs.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i2 = this.maxLines;
                int i3 = this.overflow;
                return CustomTextKt.updateBodyRedText(str, modifier, textAlign, this.singleLine, this.fontWeight, this.color, this.fontSize, this.onTextLayout, i2, i3, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int i4 = this.maxLines;
                int i5 = this.overflow;
                return CustomTextKt.updateBodySecondText(str, modifier, textAlign, this.singleLine, this.fontWeight, this.color, this.fontSize, this.onTextLayout, i4, i5, composer2, iIntValue3);
            // Catches every kind except 0 and 1, including negatives.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                int i6 = this.maxLines;
                int i7 = this.overflow;
                return CustomTextKt.updateBodyText(str, modifier, textAlign, this.singleLine, this.fontWeight, this.color, this.fontSize, this.onTextLayout, i6, i7, composer3, iIntValue5);
        }
    }

    /**
     * Fixes kind at 1, so objects made here always render with updateBodySecondText. It takes the
     * single-line flag and weight before the alignment, unlike the other constructor. Switching a
     * call site between the two constructors therefore needs its arguments reordered.
     */
    public CustomTextWeightLambda(String str, Modifier modifier, boolean z, FontWeight fontWeight, TextAlign textAlign, int i, int i2, Function1 function1, int i3, int i4) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.singleLine = z;
        this.fontWeight = fontWeight;
        this.textAlign = textAlign;
        this.color = i;
        this.fontSize = i2;
        this.onTextLayout = function1;
        this.maxLines = i3;
        this.overflow = i4;
    }
}
