/*
 * Holds one row's title, click callback, modifier, selected flag and two int values. On invoke it
 * forwards them, with the Composer and Integer it is given, to one of three row composables chosen
 * by kind. Both constructors store the same fields and differ only in parameter order and in where
 * kind comes from. Every kind forwards the fields in the same order, so kind changes only the
 * target.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChooseLanguageLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final String title;
    public final int flags;
    public final int extraFlags;

    /**
     * Always sets kind to 0, so instances built here always render through
     * DefaultContentKt.actionBtnAdapter.
     */
    public ChooseLanguageLambda(String str, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.selected = z;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Takes the selected flag before the callback, unlike the other constructor, and reads kind
     * from the last argument; passing 0 there gives the same behaviour as the first constructor.
     */
    public ChooseLanguageLambda(String str, boolean z, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier modifier = this.modifier;
        Function0 function0 = this.onClick;
        String str = this.title;
        switch (i) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException, and a null
                // second argument throws NullPointerException on unboxing, before the row
                // composable runs.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i2 = this.flags;
                int i3 = this.extraFlags;
                return DefaultContentKt.actionBtnAdapter(str, function0, modifier, this.selected, i2, i3, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int i4 = this.flags;
                int i5 = this.extraFlags;
                return ChooseDownloadLanguageScreenKt.invokeLanguageItem(str, function0, modifier, this.selected, i4, i5, composer2, iIntValue3);
            // Every kind other than 0 and 1, including negatives, lands here and renders a
            // share-link item.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                int i6 = this.flags;
                int i7 = this.extraFlags;
                return ShareLinkFilesScreenKt.invokeShareLinkItem(str, function0, modifier, this.selected, i6, i7, composer3, iIntValue5);
        }
    }
}
