/*
 * A deferred Function0 that, when invoked, calls one of two static MultiParagraphIntrinsics
 * helpers on the stored intrinsics. Kind 0 picks b and every other kind picks a. Nothing is
 * computed at construction.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class IntrinsicsInvoker implements Function0 {
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public IntrinsicsInvoker(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.kind = i;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MultiParagraphIntrinsics.b(this.intrinsics);
            default:
                return MultiParagraphIntrinsics.a(this.intrinsics);
        }
    }
}
