/*
 * One-argument callback bound to a TextFieldDecoratorModifierNode. It unpacks its argument
 * according to the selector set at construction and forwards it, with the node, to a static helper
 * of the node class. Four selectors take drag-and-drop events, and the others take a Boolean, an
 * Offset, a KeyCommand or a List.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DecoratorCallbackLambda implements Function1 {
    public final int classId;
    public final TextFieldDecoratorModifierNode node;

    public DecoratorCallbackLambda(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.classId = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The Boolean is unboxed before the call, so a null argument here throws
                // NullPointerException instead of reaching the helper.
                return TextFieldDecoratorModifierNode.z(this.node, ((Boolean) obj).booleanValue());
            case 1:
                return TextFieldDecoratorModifierNode.s(this.node, (DragAndDropEvent) obj);
            case 2:
                return TextFieldDecoratorModifierNode.j(this.node, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.p(this.node, (Offset) obj);
            case 4:
                return TextFieldDecoratorModifierNode.t(this.node, (DragAndDropEvent) obj);
            case 5:
                return TextFieldDecoratorModifierNode.v(this.node, (DragAndDropEvent) obj);
            case 6:
                return TextFieldDecoratorModifierNode.l(this.node, (KeyCommand) obj);
            default:
                // Every selector above 6, or below 0, falls here and needs a List argument.
                return TextFieldDecoratorModifierNode.h(this.node, (List) obj);
        }
    }
}
