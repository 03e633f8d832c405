/*
 * Function2 that calls a card-container composable again with the eight values captured at
 * construction. The caller supplies only a Composer and an int, which are cast and appended last.
 * kind chooses between recomposeCardContainer and recomposeCardContainerContent. Both take the
 * captured values in the constructor's order: modifier, the two callbacks, elevation, enabled,
 * content, changed, defaults.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContainerLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onSecondary;
    public final float elevation;
    public final boolean enabled;
    public final Function3 content;
    /**
     * changed and defaults are forwarded untouched, next to the caller's int. The target function
     * decides what their values mean.
     */
    public final int changed;
    public final int defaults;

    public CardContainerLambda(
            final Modifier modifier,
            final Function0 onClick,
            final Function0 onSecondary,
            float elevation, boolean enabled,
            final Function3 content,
            int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSecondary = onSecondary;
        this.elevation = elevation;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // 0 selects recomposeCardContainer. Every other kind, including negatives, selects
        // recomposeCardContainerContent.
        switch (this.kind) {
            case 0:
                return CardContainerKt.recomposeCardContainer(this.modifier, this.onClick, this.onSecondary, this.elevation, this.enabled, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CardContainerKt.recomposeCardContainerContent(this.modifier, this.onClick, this.onSecondary, this.elevation, this.enabled, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
