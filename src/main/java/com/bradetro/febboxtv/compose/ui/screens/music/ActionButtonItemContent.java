/*
 * Captures a flag and one value. When a box invokes it with scope, composer and changed flags, it
 * draws button content through either NextMusicsScreenKt.playModeButtonContent or
 * ShareLinkFilesScreenKt.labeledButtonContent. The constructor picks the variant and what the
 * value holds: a MusicPlayMode for 0 and a String for 1, which invoke casts back.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.model.music.MusicPlayMode;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;

import kotlin.jvm.functions.Function3;

// Content of an action button, chosen by variant.
public final class ActionButtonItemContent implements Function3 {
    public final int variant;
    public final boolean flag;
    /**
     * Typed Object because it carries a MusicPlayMode or a String depending on the variant.
     */
    public final Object value;

    public ActionButtonItemContent(MusicPlayMode musicPlayMode, boolean z) {
        this.variant = 0;
        this.value = musicPlayMode;
        this.flag = z;
    }

    public ActionButtonItemContent(boolean z, String str) {
        this.variant = 1;
        this.flag = z;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return NextMusicsScreenKt.playModeButtonContent((MusicPlayMode) this.value, this.flag, boxScope, composer, changed);
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // Unlike the play-mode call, the flag comes before the label here, matching the
                // boolean-first constructor; a value that is not a String throws
                // ClassCastException.
                return ShareLinkFilesScreenKt.labeledButtonContent(this.flag, (String) this.value, boxScope2, composer2, changed2);
        }
    }
}
