/*
 * Wraps a vertical arrangement in a five-argument function. Each call unpacks an int, an int
 * array, a layout direction, a density and a second int array, then forwards them with the
 * arrangement to GridKt.h or GridKt.d according to the selector.
 */
package com.taldafen.compose.grid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function5;

public final class d implements Function5 {
    // Selects which body this instance runs.
    public final int a;
    public final Arrangement.Vertical b;

    public d(Arrangement.Vertical vertical, int i) {
        this.a = i;
        this.b = vertical;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // All five arguments are cast before the switch and in this fixed order, so a wrong type
        // throws ClassCastException whichever branch is selected.
        int intValue = (Integer) obj;
        int[] iArr = (int[]) obj2;
        LayoutDirection layoutDirection = (LayoutDirection) obj3;
        Density density = (Density) obj4;
        int[] iArr2 = (int[]) obj5;
        switch (this.a) {
            case 0:
                return GridKt.h(this.b, intValue, iArr, layoutDirection, density, iArr2);
            // Every selector other than zero goes to GridKt.d.
            default:
                return GridKt.d(this.b, intValue, iArr, layoutDirection, density, iArr2);
        }
    }
}
