/*
 * Stores the arguments of one more-content card call so Compose can run it again on recomposition;
 * invoke forwards the int value, click action, modifier and both stored flag ints to
 * MediaItemCardKt.mediaMoreContentCardUpdate, followed by the Composer and flags int it receives.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose callback of the more-content card.
public final class MediaMoreContentCardUpdate implements Function2 {
    public final int value;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes the two flag ints before modifier and onClick, while the forwarding
     * call passes onClick and modifier first, so argument order differs between the two.
     */
    public MediaMoreContentCardUpdate(int value, int changed, int defaults, Modifier modifier, Function0 onClick) {
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int changed = this.changed;
        int i = this.defaults;
        int i2 = this.value;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        return MediaItemCardKt.mediaMoreContentCardUpdate(i2, function0, modifier, changed, i, composer, intValue);
    }
}
