package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import com.bradetro.febboxtv.compose.ui.composables.common.ContinuePlayItemKt;

// Merged lambda: a picks which function invoke calls with the two ints.
public final class r implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final int b;
    public final int c;

    public r(int first, int second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LazyListStateKt.c(this.b, this.c);
            case 1:
                return LazyGridStateKt.a(this.b, this.c);
            case 2:
                return LazyStaggeredGridStateKt.a(this.b, this.c);
            default:
                return ContinuePlayItemKt.divideToFloat(this.b, this.c);
        }
    }
}
