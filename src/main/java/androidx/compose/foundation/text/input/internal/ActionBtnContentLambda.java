/*
 * Adapts a CoreTextFieldSemanticsModifierNode to the zero-argument Function0 interface. Each
 * instance stores the node and an integer selector, and invoke uses the selector to pick one of
 * the node class's static helpers and returns that helper's result. The selector is fixed at
 * construction, so one class serves eight distinct callbacks.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class ActionBtnContentLambda implements Function0 {
    public final int classId;
    public final CoreTextFieldSemanticsModifierNode node;

    public ActionBtnContentLambda(CoreTextFieldSemanticsModifierNode obj, int i) {
        this.classId = i;
        this.node = obj;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 6 each pick their own helper; any other value, not just 7, falls to
        // the default branch and calls g.
        switch (this.classId) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.k(this.node);
            case 1:
                return CoreTextFieldSemanticsModifierNode.c(this.node);
            case 2:
                return CoreTextFieldSemanticsModifierNode.e(this.node);
            case 3:
                return CoreTextFieldSemanticsModifierNode.f(this.node);
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(this.node);
            case 5:
                return CoreTextFieldSemanticsModifierNode.l(this.node);
            case 6:
                return CoreTextFieldSemanticsModifierNode.a(this.node);
            default:
                return CoreTextFieldSemanticsModifierNode.g(this.node);
        }
    }
}
