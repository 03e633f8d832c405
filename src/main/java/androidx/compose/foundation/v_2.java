/*
 * Binds one Modifier.Node to one of three static callbacks. The node is stored under the common
 * Modifier.Node type and cast to the concrete node class the chosen branch needs.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0 {
    public final int caseIndex;
    public final Modifier.Node node;

    public v_2(final int caseIndex,
               final Modifier.Node node) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // A node whose class doesn't match its index fails with ClassCastException when invoked,
        // not at construction.
        switch (caseIndex) {
            case 0:
                return CombinedClickableNode.c((CombinedClickableNode) node);
            case 1:
                return MarqueeModifierNode$runAnimation$2.a((MarqueeModifierNode) node);
            default:
                return ScrollingContainerNode.a((ScrollingContainerNode) node);
        }
    }
}
