/*
 * Zero-argument callback bound to a TextFieldDecoratorModifierNode, with an integer selector that
 * picks among fourteen targets. Two selectors route to static helpers on nested pointer-input and
 * start-input-session classes, and the rest call static helpers of TextFieldDecoratorModifierNode
 * itself. The node is captured once at construction, so each instance acts on the same node
 * through the same helper every time.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class DecoratorActionLambda implements Function0 {
    public final int classId;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorActionLambda(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.classId = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        // Selectors match exactly from 0 to 12; any value outside that range, negative ones
        // included, runs g in the default branch.
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 go through helpers on classes named after the pointer-input and
                // start-input-session blocks rather than the node class, but they still receive
                // the same node.
                return TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.a(this.node);
            case 1:
                return TextFieldDecoratorModifierNode$startInputSession$1$1.a(this.node);
            case 2:
                return TextFieldDecoratorModifierNode.u(this.node);
            case 3:
                return TextFieldDecoratorModifierNode.A(this.node);
            case 4:
                return TextFieldDecoratorModifierNode.n(this.node);
            case 5:
                return TextFieldDecoratorModifierNode.a(this.node);
            case 6:
                return TextFieldDecoratorModifierNode.q(this.node);
            case 7:
                return TextFieldDecoratorModifierNode.x(this.node);
            case 8:
                return TextFieldDecoratorModifierNode.e(this.node);
            case 9:
                return TextFieldDecoratorModifierNode.c(this.node);
            case 10:
                return TextFieldDecoratorModifierNode.y(this.node);
            case 11:
                return TextFieldDecoratorModifierNode.m(this.node);
            case 12:
                return TextFieldDecoratorModifierNode.o(this.node);
            default:
                return TextFieldDecoratorModifierNode.g(this.node);
        }
    }
}
