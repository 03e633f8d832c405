/*
 * Uses the same three fields for two shapes of captured data. Kinds 0 and 1 hold two lists and a
 * flag for placement; kind 2 holds a flag, a PagerState and a CoroutineScope for pager semantics.
 * The first constructor takes kind 0 or 1, and the second fixes kind 2. invoke casts b and c back
 * per branch and always passes d as the flag. Its argument is a PlacementScope for kinds 0 and 1
 * and a SemanticsPropertyReceiver otherwise.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import java.util.List;

// Merged lambda: a picks list placement, grid placement or pager semantics.
public final class n implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;
    public final Object c;
    public final boolean d;

    public n(List first, List second, boolean flag, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = flag;
    }

    public n(boolean flag, PagerState first, kotlinx.coroutines.CoroutineScope second) {
        this.a = 2;
        this.d = flag;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListMeasureKt.b((List) this.b, (List) this.c, this.d, (androidx.compose.ui.layout.Placeable.PlacementScope) obj);
            case 1:
                return LazyGridMeasureKt.a((List) this.b, (List) this.c, this.d, (androidx.compose.ui.layout.Placeable.PlacementScope) obj);
            default:
                return PagerKt.g(this.d, (PagerState) this.b, (kotlinx.coroutines.CoroutineScope) this.c, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj);
        }
    }
}
