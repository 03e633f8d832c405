/*
 * Offers four static hooks that take a ReceiveContentListener. Each one has an empty body, so
 * calls in any order, repeated or with null, have no effect.
 */
package content.receive;

import androidx.compose.foundation.content.ReceiveContentListener;

/**
 * Hooks for a [ReceiveContentListener]. All of them are no-ops.
 */
public abstract class ContentListenerRegistry {
    public static void registerContentListener(ReceiveContentListener listener) {}

    public static void unregisterContentListener(ReceiveContentListener listener) {}

    public static void attachContentListener(ReceiveContentListener listener) {}

    public static void detachContentListener(ReceiveContentListener listener) {}
}
