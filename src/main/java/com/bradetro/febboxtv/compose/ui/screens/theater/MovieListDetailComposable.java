/*
 * Captures the arguments of the left-panel composable so it can be replayed with a new Composer.
 * The stored text, number, flag, action, modifier and defaults mask pass straight through to it.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has no variant; invoke always calls LeftContent.
 */
public final class MovieListDetailComposable implements Function2 {
    public final String firstText;
    public final int number;
    public final boolean flag;
    public final String secondText;
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order differs from field order: number comes first and firstText fifth, so call
     * sites must follow this signature rather than the field list.
     */
    public MovieListDetailComposable(int number, int changed, int defaults, Modifier modifier, String firstText, String secondText, Function0 action, boolean flag) {
        this.firstText = firstText;
        this.number = number;
        this.flag = flag;
        this.secondText = secondText;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // ORing 1 sets bit 0 of the stored changed mask before updateChangedFlags adjusts it; for
        // example, a stored 6 becomes 7. The incoming p2 is not used.
        MovieListDetailScreenKt.LeftContent(this.firstText, this.number, this.flag, this.secondText, this.action, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
