/*
 * Gives a static entry point for calling schedulePrefetch on a LazyListPrefetchScope with its
 * optional onMeasured argument.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

public abstract class o {
    // Default-argument bridge for schedulePrefetch: mask bit 2 means onMeasured was left out.
    public static LazyLayoutPrefetchState.PrefetchHandle a(androidx.compose.foundation.lazy.LazyListPrefetchScope receiver, int index, kotlin.jvm.functions.Function1 onMeasured, int mask, Object object) {
        // A non-null last argument marks a super call, which this bridge refuses with an
        // exception.
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: schedulePrefetch");
        }
        // For example, mask 2 or 3 passes null for onMeasured, while mask 0 or 1 passes the given
        // function.
        return receiver.schedulePrefetch(index, (mask & 2) != 0 ? null : onMeasured);
    }
}
