/*
 * One-argument callback that captures a boolean and a TextFieldDecoratorModifierNode and forwards
 * them, with an AnnotatedString argument, to one of three node helpers chosen by the selector.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class DecoratorStringLambda implements Function1 {
    public final int classId;
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorStringLambda(boolean z, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.classId = i;
        this.flag = z;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every selector requires an AnnotatedString and a
        // wrong type fails even on the default path; every branch passes the flag first.
        AnnotatedString str = (AnnotatedString) obj;
        switch (this.classId) {
            case 0:
                return TextFieldDecoratorModifierNode.i(this.flag, this.node, str);
            case 1:
                return TextFieldDecoratorModifierNode.f(this.flag, this.node, str);
            default:
                return TextFieldDecoratorModifierNode.b(this.flag, this.node, str);
        }
    }
}
