/*
 * Two static methods with fixed behaviour: b does nothing, and a returns null whatever strategy it
 * gets.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public abstract class p_2 {
    public static void b() {
    }

    public static PrefetchScheduler a(LazyListPrefetchStrategy strategy) {
        return null;
    }
}
