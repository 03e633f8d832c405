/*
 * Wraps one captured value and calls LazyListIntervalContent with an Integer argument. Kind 0
 * calls b and any other value calls a, each with the unboxed int first and the captured value
 * second.
 */
package androidx.compose.foundation.lazy;

// Merged lambda: a picks which LazyListIntervalContent function invoke calls.
public final class e_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public e_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListIntervalContent.b(((Integer) obj).intValue(), this.b);
            default:
                return LazyListIntervalContent.a(((Integer) obj).intValue(), this.b);
        }
    }
}
