/*
 * Stores one object and defers a no-argument call on it. caseIndex 0 treats the object as a
 * CoroutineScope for InfiniteTransition$run$1$1.a; any other value treats it as a
 * SeekableTransitionState for SeekableTransitionState.b.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedFunction0 implements Function0 {
    public final int caseIndex;
    public final Object scope;

    public ScopedFunction0(Object obj, int i) {
        this.caseIndex = i;
        this.scope = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return InfiniteTransition$run$1$1.a((CoroutineScope) this.scope);
            default:
                return SeekableTransitionState.b((SeekableTransitionState) this.scope);
        }
    }
}
