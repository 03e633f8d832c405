/*
 * One-argument callback that passes two ints captured at construction, plus the TextFieldBuffer it
 * receives, to one of three ImeEditCommand_androidKt helpers picked by the selector.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class TextBufferEditLambda implements Function1 {
    public final int classId;
    public final int first;
    public final int second;

    public TextBufferEditLambda(int i, int i2, int i3) {
        // The selector is the constructor's last argument. The two ints before it reach the helper
        // in the same order, ahead of the buffer.
        this.classId = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldBuffer buffer = (TextFieldBuffer) obj;
        switch (this.classId) {
            case 0:
                return ImeEditCommand_androidKt.f(this.first, this.second, buffer);
            case 1:
                return ImeEditCommand_androidKt.e(this.first, this.second, buffer);
            default:
                return ImeEditCommand_androidKt.c(this.first, this.second, buffer);
        }
    }
}
