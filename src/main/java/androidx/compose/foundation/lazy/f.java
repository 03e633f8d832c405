/*
 * Static fallback that ignores the given item info and always returns null.
 */
package androidx.compose.foundation.lazy;

public abstract class f {
    public static Object a(LazyListItemInfo lazyListItemInfo) {
        return null;
    }
}
