/*
 * Carries ten captured values plus the kind a, and replays them as a function of a Composer and an
 * int. Two constructors fill the same fields. The first takes list state, padding and fling values
 * with kind 0 or 1, and the second takes five strings, a flag and a Function0, and fixes a at 2.
 * invoke casts the Object fields back to the types of the call that a selects: 0 calls
 * LazyDslKt.a, 1 calls LazyDslKt.e, and any other value calls
 * ChooseMovieDownloadFileScreenKt.recomposeDownloadFileItem.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;

import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Merged lambda: a picks which function invoke calls.
public final class b_2 implements kotlin.jvm.functions.Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final boolean e;
    public final Object j;
    public final Object k;
    public final Object f;
    /**
     * Typed kotlin.Function so it can hold the Function1 from the list constructor or the
     * Function0 from the string constructor. invoke casts it back per branch.
     */
    public final kotlin.Function g;
    public final androidx.compose.ui.Modifier b;
    public final int h;
    public final int i;

    /**
     * Expects kind 0 or 1. Any other value routes to the default branch, whose String casts do not
     * match these list values.
     */
    public b_2(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState first, androidx.compose.foundation.layout.PaddingValues second, boolean flag, Object third, Object fourth, FlingBehavior fifth, Function1 callback, int firstInt, int secondInt, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = first;
        this.d = second;
        this.e = flag;
        this.j = third;
        this.k = fourth;
        this.f = fifth;
        this.g = callback;
        this.h = firstInt;
        this.i = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return LazyDslKt.a(this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Vertical) this.j, (Alignment.Horizontal) this.k, (FlingBehavior) this.f, (Function1) this.g, this.h, this.i, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LazyDslKt.e(this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Horizontal) this.j, (Alignment.Vertical) this.k, (FlingBehavior) this.f, (Function1) this.g, this.h, this.i, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                // Passes c, d, j, k and f as the five strings in constructor order, then e, g and
                // b. Here the modifier comes after the callback, rather than first as in the list
                // calls.
                return ChooseMovieDownloadFileScreenKt.recomposeDownloadFileItem((String) this.c, (String) this.d, (String) this.j, (String) this.k, (String) this.f, this.e, (Function0) this.g, this.b, this.h, this.i, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets a to 2 itself, so invoke always takes the default branch for values stored this way.
     */
    public b_2(String first, String second, String third, String fourth, String fifth, boolean flag, Function0 callback, androidx.compose.ui.Modifier modifier, int firstInt, int secondInt) {
        this.a = 2;
        this.c = first;
        this.d = second;
        this.j = third;
        this.k = fourth;
        this.f = fifth;
        this.e = flag;
        this.g = callback;
        this.b = modifier;
        this.h = firstInt;
        this.i = secondInt;
    }
}
