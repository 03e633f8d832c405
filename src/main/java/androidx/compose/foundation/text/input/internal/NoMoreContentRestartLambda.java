/*
 * Three-argument callback that casts its inputs to two ints and a boolean and forwards them, with
 * the stored node, to either the core text field semantics node or the decorator node. The node is
 * stored as a DelegatingNode and cast in invoke, so selector 0 requires a
 * CoreTextFieldSemanticsModifierNode and any other selector requires a
 * TextFieldDecoratorModifierNode.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function3;

public final class NoMoreContentRestartLambda implements Function3 {
    public final int classId;
    public final DelegatingNode node;

    public NoMoreContentRestartLambda(DelegatingNode delegatingNode, int i) {
        this.classId = i;
        this.node = delegatingNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.node, ((Integer) obj).intValue(), ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
            default:
                return TextFieldDecoratorModifierNode.r((TextFieldDecoratorModifierNode) this.node, ((Integer) obj).intValue(), ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
        }
    }
}
