/*
 * Captures a progress value, a modifier and two Compose flag ints so one of two composables can be
 * re-run on recomposition. The constructor chosen fixes kind. Float-first gives kind 0, which
 * calls DownloadBtnKt.callDownloadingProgress. Modifier-first gives kind 1, which calls
 * FlacLogoKt.callFlacLogo. Both branches pass the same stored values in the same order, then the
 * Composer and flags int that Compose supplies.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.player.badges.icons.FlacLogoKt;

import kotlin.jvm.functions.Function2;

// Recompose callback; kind 0 redraws the downloading progress, otherwise the FLAC logo.
public final class DownloadingProgressUpdateScope implements Function2 {
    /**
     * Set only by the two constructors, so it is only ever 0 or 1.
     */
    public final int kind;
    public final int changed;
    public final int defaults;
    public final float progress;
    public final Modifier modifier;

    /**
     * Chosen by overload resolution on argument order: a call of the form (float, Modifier, int,
     * int) lands here and yields kind 0.
     */
    public DownloadingProgressUpdateScope(float progress, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int i = this.defaults;
                    float f = this.progress;
                    Modifier modifier = this.modifier;
                    return DownloadBtnKt.callDownloadingProgress(f, modifier, this.changed, i, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int i = this.defaults;
                    float f = this.progress;
                    Modifier modifier = this.modifier;
                    return FlacLogoKt.callFlacLogo(f, modifier, this.changed, i, composer, intValue);
                }
        }
    }

    /**
     * Same fields as the other constructor with the first two parameters swapped; that swap alone
     * is what selects the logo branch.
     */
    public DownloadingProgressUpdateScope(Modifier modifier, float progress, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }
}
