/*
 * Binds a measure helper and its arrangement result and, when invoked with a placement scope,
 * hands all three to BoxGridMeasurePolicy.a or HorizontalVerticalGridMeasurePolicy.a according to
 * the selector.
 */
package com.taldafen.compose.grid;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    // Selects which body this instance runs.
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The first argument goes to b and the second to c. Both must match the helper and result
     * types of the chosen branch, because invoke casts them and a mismatch throws
     * ClassCastException.
     */
    public c_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return BoxGridMeasurePolicy.a((BoxGridMeasureHelper) this.b, (BoxGridMeasureHelper.GridArrangeResult) this.c, (Placeable.PlacementScope) obj);
            default:
                return HorizontalVerticalGridMeasurePolicy.a((HorizontalVerticalGridMeasureHelper) this.b, (HorizontalVerticalGridMeasureHelper.GridArrangeResult) this.c, (Placeable.PlacementScope) obj);
        }
    }
}
