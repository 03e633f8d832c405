/*
 * Routes a one-argument call, by the stored selector, either to BoxGridMeasurePolicy.b with a
 * placement scope or to HorizontalVerticalGridParentData.a with a span scope.
 */
package com.taldafen.compose.grid;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // Selects which body this instance runs.
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return BoxGridMeasurePolicy.b((Placeable.PlacementScope) obj);
            // Any selector other than zero takes this branch, so the argument must be a
            // GridItemSpanScope.
            default:
                return HorizontalVerticalGridParentData.a((GridItemSpanScope) obj);
        }
    }
}
