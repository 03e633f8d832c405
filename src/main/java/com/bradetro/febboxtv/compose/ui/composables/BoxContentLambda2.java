/*
 * Packages one of two box-content composable calls as a Kotlin three-argument function, so stored
 * values can be handed to a BoxScope slot that later supplies the scope, a Composer and an int.
 * The constructor that is chosen fixes the variant. The form that starts with a Modifier sets
 * variant 0 and forwards to MusicAlbmKt.musicAlbumBoxContent, and the form that starts with a
 * boolean sets variant 1 and forwards to
 * ChooseMovieDownloadFileScreenKt.chooseMovieDownloadFileBoxContent. Each branch casts the two
 * untyped fields back to the type its constructor stored.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class BoxContentLambda2 implements Function3 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    // A Modifier in variant 0, a String in variant 1.
    public final Object firstValue;
    public final String text;
    // A List in variant 0, a String in variant 1.
    public final Object secondValue;
    public final boolean flag;
    public final String secondText;
    public final String thirdText;

    public BoxContentLambda2(Modifier modifier, String str, List list, boolean z, String str2, String str3) {
        this.variant = 0;
        this.firstValue = modifier;
        this.text = str;
        this.secondValue = list;
        this.flag = z;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // invoke expects a BoxScope, a Composer and a boxed Integer, in that order. A wrong type
        // throws ClassCastException, and a null third argument throws NullPointerException on
        // unboxing.
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return MusicAlbmKt.musicAlbumBoxContent((Modifier) this.firstValue, this.text, (List) this.secondValue, this.flag, this.secondText, this.thirdText, boxScope, composer, iIntValue);
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // Any variant other than 0 lands here. The values go out as flag, text,
                // secondText, thirdText, then the strings kept in firstValue and secondValue,
                // which is a different order from the constructor's.
                return ChooseMovieDownloadFileScreenKt.chooseMovieDownloadFileBoxContent(this.flag, this.text, this.secondText, this.thirdText, (String) this.firstValue, (String) this.secondValue, boxScope2, composer2, iIntValue2);
        }
    }

    public BoxContentLambda2(boolean z, String str, String str2, String str3, String str4, String str5) {
        this.variant = 1;
        this.flag = z;
        this.text = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstValue = str4;
        this.secondValue = str5;
    }
}
