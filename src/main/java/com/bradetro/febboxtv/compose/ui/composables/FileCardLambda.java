/*
 * Function2 bound to a title, a selected flag, a modifier and two ints. Each call dispatches on
 * kind to invokeFileProgressPercent or updateRotationPoster, adding the caller's Composer and int.
 * There is no kind parameter; the constructor used decides it.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class FileCardLambda implements Function2 {
    public final int kind;
    public final String title;
    public final boolean selected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Putting the boolean first selects this overload and fixes kind at 0, the
     * invokeFileProgressPercent path. Overload resolution on the argument types is what picks the
     * branch.
     */
    public FileCardLambda(final boolean selected,
                          final String title,
                          final Modifier modifier,
                          int changed, int defaults) {
        this.kind = 0;
        this.selected = selected;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Putting the String first fixes kind at 1, which routes to updateRotationPoster. Both
     * branches still pass title before selected.
     */
    public FileCardLambda(final String title,
                          final boolean selected,
                          final Modifier modifier,
                          int changed, int defaults) {
        this.kind = 1;
        this.title = title;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Only these two constructors exist, so kind is always 0 or 1, and 1 reaches the default
        // branch.
        switch (this.kind) {
            case 0:
                return FileItemCardKt.invokeFileProgressPercent(this.title, this.selected, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RotationPosterKt.updateRotationPoster(this.title, this.selected, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
