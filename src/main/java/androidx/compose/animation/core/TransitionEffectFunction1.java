/*
 * Holds a Transition and exposes one of two TransitionKt helpers as a Function1 over a
 * DisposableEffectScope. caseIndex 0 calls h and any other value calls c, each with the stored
 * transition as the first argument.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectFunction1 implements Function1 {
    public final int caseIndex;
    public final Transition transition;

    public TransitionEffectFunction1(Transition transition, int i) {
        this.caseIndex = i;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return TransitionKt.h(this.transition, (DisposableEffectScope) obj);
            default:
                return TransitionKt.c(this.transition, (DisposableEffectScope) obj);
        }
    }
}
