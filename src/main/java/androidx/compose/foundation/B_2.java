/*
 * Wraps a MagnifierNode and a case index so one function class can stand for three different node
 * callbacks; invoke passes the stored node to the call the index selects.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class B_2 implements Function0 {
    public final int caseIndex;
    public final MagnifierNode node;

    public B_2(final MagnifierNode node,
               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 select their own call; every other index uses the last one.
        switch (caseIndex) {
            case 0: return MagnifierNode.a(node);
            case 1: return MagnifierNode.b(node);
            default: return MagnifierNode.c(node);
        }
    }
}
