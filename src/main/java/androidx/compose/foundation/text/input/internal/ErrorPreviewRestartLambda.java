/*
 * Runnable that delivers a stored int to an IntConsumer through one of two handwriting-gesture
 * helpers picked by the selector, so the pair can be posted as a task and run later.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class ErrorPreviewRestartLambda implements Runnable {
    public final int classId;
    public final IntConsumer consumer;
    public final int value;

    public ErrorPreviewRestartLambda(IntConsumer intConsumer, int i, int i2) {
        // The int value comes second and the selector third. Selector 0 uses
        // Api34LegacyPerformHandwritingGestureImpl and any other value uses
        // Api34PerformHandwritingGestureImpl.
        this.classId = i2;
        this.consumer = intConsumer;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                Api34LegacyPerformHandwritingGestureImpl.a(this.consumer, this.value);
                return;
            default:
                Api34PerformHandwritingGestureImpl.a(this.consumer, this.value);
                return;
        }
    }
}
