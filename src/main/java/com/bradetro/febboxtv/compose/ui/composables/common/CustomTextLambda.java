/*
 * Stores the styling inputs for one piece of text and, on invoke, passes them with the supplied
 * Composer and Integer to one of nine CustomTextKt text composables chosen by kind. Every branch
 * forwards the same nine captured values in the same order: text, modifier, single-line flag,
 * alignment, color, font size, layout callback, max lines, overflow. A kind therefore picks only
 * which text function runs. All fields are final and invoke only reads them, so one instance can
 * be invoked repeatedly.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextLambda implements Function2 {
    /**
     * Values 0 to 7 each select their own text function; every other value selects
     * updateBodyLightText.
     */
    public final int kind;
    public final int color;
    public final int fontSize;
    public final int maxLines;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean singleLine;
    public final String text;
    public final TextAlign textAlign;

    /**
     * Parameters follow the forwarded order with kind appended last. For example, text "Hi",
     * maxLines 1 and kind 2 end up as updateLabelMainText("Hi", ..., 1, overflow, composer,
     * changed).
     */
    public CustomTextLambda(String str, Modifier modifier, boolean z, TextAlign textAlign, int i, int i2, Function1 function1, int i3, int i4, int i5) {
        this.kind = i5;
        this.text = str;
        this.modifier = modifier;
        this.singleLine = z;
        this.textAlign = textAlign;
        this.color = i;
        this.fontSize = i2;
        this.onTextLayout = function1;
        this.maxLines = i3;
        this.overflow = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier modifier = this.modifier;
        String str = this.text;
        switch (i) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException, and a null
                // second argument throws NullPointerException on unboxing, before any text is
                // drawn.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i2 = this.maxLines;
                int i3 = this.overflow;
                // Each branch differs from the others only in the CustomTextKt function it calls;
                // the argument list is identical across all of them.
                return CustomTextKt.updateLabelSecondText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i2, i3, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int i4 = this.maxLines;
                int i5 = this.overflow;
                return CustomTextKt.updateErrorText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i4, i5, composer2, iIntValue3);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                int i6 = this.maxLines;
                int i7 = this.overflow;
                return CustomTextKt.updateLabelMainText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i6, i7, composer3, iIntValue5);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                int i8 = this.maxLines;
                int i9 = this.overflow;
                return CustomTextKt.updateLabelSecondSmallText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i8, i9, composer4, iIntValue7);
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                int i10 = this.maxLines;
                int i11 = this.overflow;
                return CustomTextKt.updateLabelLightSmallText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i10, i11, composer5, iIntValue9);
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                int i12 = this.maxLines;
                int i13 = this.overflow;
                return CustomTextKt.updateLabelText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i12, i13, composer6, iIntValue11);
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                int i14 = this.maxLines;
                int i15 = this.overflow;
                return CustomTextKt.updateLabelLightText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i14, i15, composer7, iIntValue13);
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                int i16 = this.maxLines;
                int i17 = this.overflow;
                return CustomTextKt.updateLabelSmallText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i16, i17, composer8, iIntValue15);
            // Reached for kind 8 and for any other value outside 0 to 7, including negatives, so
            // an unexpected kind still renders body-light text.
            default:
                Composer composer9 = (Composer) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                int i18 = this.maxLines;
                int i19 = this.overflow;
                return CustomTextKt.updateBodyLightText(str, modifier, this.singleLine, this.textAlign, this.color, this.fontSize, this.onTextLayout, i18, i19, composer9, iIntValue17);
        }
    }
}
