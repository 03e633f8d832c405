/*
 * Wraps a horizontal arrangement in a five-argument function. Each call casts an int, an int
 * array, a layout direction, a density and another int array, and forwards them with the
 * arrangement to GridKt.a or GridKt.e as the selector chooses.
 */
package com.taldafen.compose.grid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function5;

public final class e_2 implements Function5 {
    // Selects which body this instance runs.
    public final int a;
    public final Arrangement.Horizontal b;

    public e_2(Arrangement.Horizontal horizontal, int i) {
        this.a = i;
        this.b = horizontal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The casts run before the selector is checked, so misordered or mistyped arguments fail
        // with ClassCastException in either branch.
        int intValue = (Integer) obj;
        int[] iArr = (int[]) obj2;
        LayoutDirection layoutDirection = (LayoutDirection) obj3;
        Density density = (Density) obj4;
        int[] iArr2 = (int[]) obj5;
        switch (this.a) {
            case 0:
                return GridKt.a(this.b, intValue, iArr, layoutDirection, density, iArr2);
            // Selector zero uses GridKt.a, and every other value falls through to GridKt.e.
            default:
                return GridKt.e(this.b, intValue, iArr, layoutDirection, density, iArr2);
        }
    }
}
