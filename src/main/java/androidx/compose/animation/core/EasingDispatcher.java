/*
 * Wraps seven easing curves in one Easing type. transform passes the fraction to the function
 * chosen by caseIndex: 0 to 5 map to EasingFunctionsKt methods, and any other index uses
 * EasingKt.a.
 */
package androidx.compose.animation.core;

public final class EasingDispatcher implements Easing {
    public final int caseIndex;

    public EasingDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        switch (this.caseIndex) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.d(f);
            case 2:
                return EasingFunctionsKt.c(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.f(f);
            case 5:
                return EasingFunctionsKt.e(f);
            default:
                return EasingKt.a(f);
        }
    }
}
