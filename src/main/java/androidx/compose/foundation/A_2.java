/*
 * A no-argument function object whose invoke picks one of two factory calls by the case index
 * fixed at construction.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class A_2 implements Function0 {
    public final int caseIndex;

    public A_2(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Index 0 takes the first call; any other value, negative ones included, falls to the
        // second.
        switch (caseIndex) {
            case 0:
                return IndicationKt.a();
            default:
                return OverscrollConfiguration_androidKt.a();
        }
    }
}
