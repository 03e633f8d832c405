/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a one-argument Function1 whose behavior is chosen
 * by the integer selector stored at construction. invoke casts its argument to the type the chosen
 * static helper expects and passes the node along with it.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionBtnRestartLambda implements Function1 {
    public final int classId;
    public final CoreTextFieldSemanticsModifierNode node;

    public ActionBtnRestartLambda(CoreTextFieldSemanticsModifierNode obj, int i) {
        this.classId = i;
        this.node = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 1 expects a List, while 0 and every other value expect an AnnotatedString, so a
        // mismatched argument raises ClassCastException at the cast.
        switch (this.classId) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.h(this.node, (AnnotatedString) obj);
            case 1:
                return CoreTextFieldSemanticsModifierNode.j(this.node, (List) obj);
            default:
                return CoreTextFieldSemanticsModifierNode.b(this.node, (AnnotatedString) obj);
        }
    }
}
