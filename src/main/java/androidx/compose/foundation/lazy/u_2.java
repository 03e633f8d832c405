/*
 * Wraps one captured object and calls one of six functions with it and the argument given to
 * invoke. Each branch casts b to what its call expects and converts the argument to the matching
 * type. That type is a PlacementScope, a prefetch result scope, an unboxed Integer, an unboxed
 * Float, or a List.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Merged lambda: a picks which function invoke calls.
public final class u_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public u_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return ParentSizeNode.a((Placeable) this.b, (Placeable.PlacementScope) obj);
            case 1:
                return LazyListCacheWindowScope.a((Function2) this.b, (LazyListPrefetchResultScope) obj);
            case 2:
                // obj must be a non-null Integer here, and in case 3 a non-null Float, since both
                // are unboxed.
                return LazyListMeasureKt.c((LazyListMeasuredItemProvider) this.b, ((Integer) obj).intValue());
            case 3:
                return LazyListState.d((LazyListState) this.b, ((Float) obj).floatValue());
            case 4:
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) this.b, (List) obj);
            default:
                return ((LazyListState.Companion) null).b((LazyLayoutCacheWindow) this.b, (List) obj);
        }
    }
}
