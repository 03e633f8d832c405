/*
 * Binds a SeekableTransitionState to a Function1 taking a Long. caseIndex 0 forwards to
 * SeekableTransitionState.c, and every other value forwards to SeekableTransitionState.a.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class LongFunction1 implements Function1 {
    public final int caseIndex;
    public final SeekableTransitionState state;

    public LongFunction1(SeekableTransitionState seekableTransitionState, int i) {
        this.caseIndex = i;
        this.state = seekableTransitionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The cast happens before the switch, so a non-Long argument fails in either case, and a
        // null reaches longValue and throws NullPointerException.
        Long l = (Long) obj;
        switch (i) {
            case 0:
                return SeekableTransitionState.c(this.state, l.longValue());
            default:
                return SeekableTransitionState.a(this.state, l.longValue());
        }
    }
}
