/*
 * Adapts a two-argument function call to one of three BoxGridMeasureHelper static methods, passing
 * the stored integer first and then both call arguments unboxed to int.
 */
package com.taldafen.compose.grid;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    // Selects which body this instance runs.
    public final int a;
    public final int b;

    /**
     * The constructor takes its arguments in the reverse of field order: the first becomes the
     * stored value and the second becomes the selector.
     */
    public a_2(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer argument throws ClassCastException, and a null one throws
        // NullPointerException when it is unboxed.
        int intValue = (Integer) obj;
        switch (a) {
            case 0:
                return BoxGridMeasureHelper.c(this.b, intValue, ((Integer) obj2).intValue());
            case 1:
                return BoxGridMeasureHelper.b(this.b, intValue, ((Integer) obj2).intValue());
            // Any selector other than zero or one falls to this branch.
            default:
                return BoxGridMeasureHelper.a(this.b, intValue, ((Integer) obj2).intValue());
        }
    }
}
