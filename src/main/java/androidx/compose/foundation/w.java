/*
 * A single-argument function that pairs a CombinedClickableNode with one of three pointer-input
 * callbacks. invoke receives an Offset, casts it, and forwards it together with the node.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class w implements Function1 {
    public final int caseIndex;
    public final CombinedClickableNode node;

    public w(final CombinedClickableNode node,
             final int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke(final Object offset) {
        // Index 0 goes to b, index 1 to c, and every other value to a, so the letter order does
        // not follow the index.
        switch (caseIndex) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(node, (Offset) offset);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(node, (Offset) offset);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(node, (Offset) offset);
        }
    }
}
