/*
 * Captures three strings, an action, a modifier, a flag, a list and two flag ints. On invoke it
 * forwards them, together with a Composer and an int supplied at call time, to one of two music
 * composables. The constructor that begins with three strings sets variant 0 and targets
 * MusicAlbmKt.recomposeMusicAlbum. The one that takes the list and flag second sets variant 1 and
 * targets MusicScreenKt.recomposeMusicScreenItem. Both targets receive the values in the same
 * order, even though the two constructors take them differently.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MusicScreenLambda implements Function2 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean flag;
    public final List items;
    public final int changedFlags;
    public final int defaultFlags;

    public MusicScreenLambda(String str, String str2, String str3, Function0 function0, Modifier modifier, boolean z, List list, int i, int i2) {
        this.variant = 0;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.action = function0;
        this.modifier = modifier;
        this.flag = z;
        this.items = list;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Declared once and assigned in each branch. Each branch unboxes the second argument, so a
        // null there throws NullPointerException.
        int iIntValue;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                int i = this.changedFlags;
                int i2 = this.defaultFlags;
                return MusicAlbmKt.recomposeMusicAlbum(this.firstText, this.secondText, this.thirdText, this.action, this.modifier, this.flag, this.items, i, i2, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                int i3 = this.changedFlags;
                int i4 = this.defaultFlags;
                return MusicScreenKt.recomposeMusicScreenItem(this.firstText, this.secondText, this.thirdText, this.action, this.modifier, this.flag, this.items, i3, i4, composer2, iIntValue);
        }
    }

    /**
     * Variant 1 accepts the list and flag right after the first string. invoke still passes
     * firstText, secondText, thirdText, action, modifier, flag, items, then the two flag ints.
     */
    public MusicScreenLambda(String str, List list, boolean z, String str2, String str3, Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.firstText = str;
        this.items = list;
        this.flag = z;
        this.secondText = str2;
        this.thirdText = str3;
        this.action = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
