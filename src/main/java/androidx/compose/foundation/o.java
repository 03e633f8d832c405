/*
 * A single-argument function that applies a stored string to a semantics receiver through one of
 * three static calls chosen by the case index. The receiver arrives untyped and is cast before
 * each call.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
    public final int caseIndex;
    public final String value;

    public o(String value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object receiver) {
        switch (caseIndex) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(value, (SemanticsPropertyReceiver) receiver);
            case 1:
                return CanvasKt.c(value, (SemanticsPropertyReceiver) receiver);
            // Index 2 and any other unmatched value go to ImageKt.
            default:
                return ImageKt.a(value, (SemanticsPropertyReceiver) receiver);
        }
    }
}
