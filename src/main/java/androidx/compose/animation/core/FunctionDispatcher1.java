/*
 * Turns one of two SuspendAnimationKt helpers into a Function1 over a stored function. Case 0
 * casts the function to Function2 and the argument to AnimationScope. Any other index casts it to
 * Function1 and unboxes a Long.
 */
package androidx.compose.animation.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionDispatcher1 implements Function1 {
    public final int caseIndex;
    public final Function function;

    public FunctionDispatcher1(Function function, int i) {
        this.caseIndex = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return SuspendAnimationKt.j((Function2) this.function, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.g((Function1) this.function, ((Long) obj).longValue());
        }
    }
}
