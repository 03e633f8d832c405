/*
 * Stores list arguments, including an enabled flag, and replays them as a function of a Composer
 * and an int. Kind 0 makes invoke call LazyDslKt.c with Arrangement.Vertical and
 * Alignment.Horizontal casts of k and l. Any other value calls LazyDslKt.b with the horizontal and
 * vertical casts. All other fields go through in the same order in both branches.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

// Merged lambda: a picks which LazyDslKt function invoke calls.
public final class c_2 implements kotlin.jvm.functions.Function2 {
    public final int a;
    public final androidx.compose.foundation.lazy.LazyListState c;
    public final androidx.compose.foundation.layout.PaddingValues d;
    public final boolean e;
    /**
     * Typed Object so either orientation fits; the branch taken in invoke decides the cast.
     */
    public final Object k;
    public final Object l;
    public final FlingBehavior f;
    public final boolean g;
    public final Function1 h;
    public final androidx.compose.ui.Modifier b;
    public final int i;
    public final int j;

    /**
     * firstInt goes to i and secondInt to j, and invoke passes them in that order after content.
     */
    public c_2(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues values, boolean flag, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean enabled, Function1 content, int firstInt, int secondInt, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = state;
        this.d = values;
        this.e = flag;
        this.k = arrangement;
        this.l = alignment;
        this.f = flingBehavior;
        this.g = enabled;
        this.h = content;
        this.i = firstInt;
        this.j = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // obj2 must be a non-null Integer, since intValue unboxes it.
                return LazyDslKt.c(this.b, this.c, this.d, this.e, (Arrangement.Vertical) this.k, (Alignment.Horizontal) this.l, this.f, this.g, this.h, this.i, this.j, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                return LazyDslKt.b(this.b, this.c, this.d, this.e, (Arrangement.Horizontal) this.k, (Alignment.Vertical) this.l, this.f, this.g, this.h, this.i, this.j, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
