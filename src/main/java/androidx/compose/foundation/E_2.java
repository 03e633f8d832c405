/*
 * Binds a ScrollNode to one of two static callbacks chosen by a case index, so the pair can be
 * handed around as a no-argument function.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class E_2 implements Function0 {
    public final int caseIndex;
    public final ScrollNode node;

    public E_2(final ScrollNode node,
               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the first call; any other index gets the second.
        switch (caseIndex) {
            case 0:
                return ScrollNode.a(node);
            default:
                return ScrollNode.c(node);
        }
    }
}
