/*
 * Zero-argument callback that pairs a TextFieldDecoratorModifierNode with an int captured at
 * construction and passes both to one of two node helpers.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class DecoratorIndexLambda implements Function0 {
    public final int classId;
    public final TextFieldDecoratorModifierNode node;
    public final int index;

    public DecoratorIndexLambda(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i, int i2) {
        // The constructor takes the index before the selector; selector 0 calls k and any other
        // value calls d.
        this.classId = i2;
        this.node = textFieldDecoratorModifierNode;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TextFieldDecoratorModifierNode.k(this.node, this.index);
            default:
                return TextFieldDecoratorModifierNode.d(this.node, this.index);
        }
    }
}
