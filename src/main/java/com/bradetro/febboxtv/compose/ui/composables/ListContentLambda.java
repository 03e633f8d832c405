/*
 * Function2 that calls one of four list composables again, two in ActorHorizontalListKt and two in
 * TheaterScreenKt. Each call passes a captured list, a click callback, a content callback, a
 * modifier and two ints. The caller provides only the Composer and an int, which are cast and
 * passed last to whichever target kind selects.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    /**
     * The list is a raw type and is kept by reference, not copied. Changes its owner makes later
     * are seen on the next invoke.
     */
    public final List items;
    public final Function1 onClick;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    /**
     * 0 reaches recomposeActorList and 1 reaches recomposeActorListContent. 2 reaches
     * recomposeTheaterList. Any other value, including negatives, reaches
     * recomposeTheaterListContent.
     */
    public final int kind;

    public ListContentLambda(
            final List items,
            final Function1 onClick,
            final Function0 content,
            final Modifier modifier,
            int changed, int defaults, int kind) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                return ActorHorizontalListKt.recomposeActorList(this.items, this.onClick, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ActorHorizontalListKt.recomposeActorListContent(this.items, this.onClick, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TheaterScreenKt.recomposeTheaterList(this.items, this.onClick, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TheaterScreenKt.recomposeTheaterListContent(this.items, this.onClick, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
