/*
 * Supplies fixed defaults for a LazyListLayoutInfo, and each method ignores its argument. The
 * values are zero for the three ints, Orientation.Vertical, false, and a zero IntSize. The second
 * group of six returns its results by calling the first group, so editing a default in the first
 * group also changes its paired method.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.IntSize;

// Default values for LazyListLayoutInfo properties; g to l forward to a to f.
public abstract class l {
    public static int a(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static int b(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static int c(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static Orientation d(LazyListLayoutInfo lazyListLayoutInfo) {
        return Orientation.Vertical;
    }

    public static boolean e(LazyListLayoutInfo lazyListLayoutInfo) {
        return false;
    }

    /**
     * IntSize is packed into a long, so the zero size comes back as a primitive long rather than
     * an object.
     */
    public static long f(LazyListLayoutInfo lazyListLayoutInfo) {
        return IntSize.Companion.getZero_YbymL2g();
    }

    public static int g(LazyListLayoutInfo lazyListLayoutInfo) {
        return a(lazyListLayoutInfo);
    }

    public static int h(LazyListLayoutInfo lazyListLayoutInfo) {
        return b(lazyListLayoutInfo);
    }

    public static int i(LazyListLayoutInfo lazyListLayoutInfo) {
        return c(lazyListLayoutInfo);
    }

    public static Orientation j(LazyListLayoutInfo lazyListLayoutInfo) {
        return d(lazyListLayoutInfo);
    }

    public static boolean k(LazyListLayoutInfo lazyListLayoutInfo) {
        return e(lazyListLayoutInfo);
    }

    public static long l(LazyListLayoutInfo lazyListLayoutInfo) {
        return f(lazyListLayoutInfo);
    }
}
