/*
 * Captures two ints and a prefetch strategy, and when invoked passes them in order to a state
 * factory. Kind 0 casts the strategy to LazyListPrefetchStrategy and calls LazyListStateKt.b. Any
 * other value casts it to the grid strategy type and calls LazyGridStateKt.e.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

// Merged lambda: a picks the list or grid state factory.
public final class s implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final int b;
    public final int c;
    public final Object d;

    /**
     * The kind comes before the strategy among the parameters, though invoke passes the strategy
     * last.
     */
    public s(int first, int second, int kind, Object strategy) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = strategy;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LazyListStateKt.b(this.b, this.c, (LazyListPrefetchStrategy) this.d);
            default:
                return LazyGridStateKt.e(this.b, this.c, (androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy) this.d);
        }
    }
}
