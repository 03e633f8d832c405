/*
 * Captures a MutableState, two lists and a flag, and hands them to a placement function together
 * with the PlacementScope given to invoke. Kind 0 calls LazyListMeasureKt.d and any other value
 * calls LazyGridMeasureKt.c, both with the same argument order. The kind alone decides which of
 * the two runs.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;

import java.util.List;

// Merged lambda: a picks list or grid placement.
public final class m_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final androidx.compose.runtime.MutableState b;
    public final List c;
    public final List d;
    public final boolean e;

    public m_2(androidx.compose.runtime.MutableState state, List firstList, List secondList, boolean flag, int kind) {
        this.a = kind;
        this.b = state;
        this.c = firstList;
        this.d = secondList;
        this.e = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListMeasureKt.d(this.b, this.c, this.d, this.e, (androidx.compose.ui.layout.Placeable.PlacementScope) obj);
            default:
                return LazyGridMeasureKt.c(this.b, this.c, this.d, this.e, (androidx.compose.ui.layout.Placeable.PlacementScope) obj);
        }
    }
}
