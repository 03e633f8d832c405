/*
 * Captures a LazyLayoutCacheWindow and two ints. On invoke it passes them unchanged to
 * LazyListStateKt.a when kind is 0, or to LazyGridStateKt.b otherwise. Each field keeps its
 * declared type, so no casts are needed and the kind is the only difference between the branches.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

// Merged lambda: a picks the list or grid state factory.
public final class t_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final LazyLayoutCacheWindow b;
    public final int c;
    public final int d;

    public t_2(LazyLayoutCacheWindow window, int first, int second, int kind) {
        this.a = kind;
        this.b = window;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LazyListStateKt.a(this.b, this.c, this.d);
            default:
                return LazyGridStateKt.b(this.b, this.c, this.d);
        }
    }
}
