/*
 * Captures a Function0, a SimpleGridCells and a float. On each call with a density and
 * constraints, it forwards all five values to GridKt.g or GridKt.c as the selector chooses.
 */
package com.taldafen.compose.grid;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class f implements Function2 {
    // Selects which body this instance runs.
    public final int a;
    public final SimpleGridCells c;
    public final float d;
    public final Function0 b;

    /**
     * The trailing int argument becomes the selector, and the other three are stored unchanged.
     */
    public f(Function0 function0, SimpleGridCells simpleGridCells, float f, int i) {
        this.a = i;
        this.b = function0;
        this.c = simpleGridCells;
        this.d = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Density density = (Density) obj;
        // Both arguments are cast before the switch, so wrong types fail whichever branch is
        // chosen.
        Constraints constraints = (Constraints) obj2;
        switch (this.a) {
            case 0:
                return GridKt.g(this.b, this.c, this.d, density, constraints);
            default:
                return GridKt.c(this.b, this.c, this.d, density, constraints);
        }
    }
}
