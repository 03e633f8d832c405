/*
 * Holds one full set of list arguments and replays them as a two-argument function of a Composer
 * and an int. The constructor stores every argument, with the kind in a. invoke switches on a: 0
 * calls LazyDslKt.d with the Arrangement.Vertical and Alignment.Horizontal casts of l and m, and
 * any other value calls LazyDslKt.f with the horizontal and vertical casts. Fields l and m are
 * typed Object so that one class can hold either pair.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

// Merged lambda: a picks which LazyDslKt function invoke calls.
public final class a_2 implements kotlin.jvm.functions.Function2 {
    public final int a;
    public final androidx.compose.ui.Modifier b;
    public final androidx.compose.foundation.lazy.LazyListState c;
    public final androidx.compose.foundation.layout.PaddingValues d;
    public final boolean e;
    /**
     * Arrangement slot, cast in invoke. A value of the wrong orientation for the chosen kind fails
     * that cast with ClassCastException.
     */
    public final Object l;
    public final Object m;
    public final FlingBehavior f;
    public final boolean g;
    public final Function1 i;
    public final int j;
    public final int k;
    public final androidx.compose.foundation.OverscrollEffect h;

    /**
     * The two trailing ints swap names. For example, new a_2(..., 5, 7, 0) stores j = 5 and k = 7,
     * and invoke passes 5 before 7.
     */
    public a_2(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean enabled, androidx.compose.foundation.OverscrollEffect overscrollEffect, Function1 content, int second, int first, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = state;
        this.d = paddingValues;
        this.e = reverseLayout;
        this.l = arrangement;
        this.m = alignment;
        this.f = flingBehavior;
        this.g = enabled;
        this.h = overscrollEffect;
        this.i = content;
        this.j = second;
        this.k = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, because intValue unboxes it
                // and a null throws NullPointerException.
                return LazyDslKt.d(this.b, this.c, this.d, this.e, (Arrangement.Vertical) this.l, (Alignment.Horizontal) this.m, this.f, this.g, this.h, this.i, this.j, this.k, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                return LazyDslKt.f(this.b, this.c, this.d, this.e, (Arrangement.Horizontal) this.l, (Alignment.Vertical) this.m, this.f, this.g, this.h, this.i, this.j, this.k, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
