/*
 * No-op defaults for RootForTest hooks: every setter and reset ignores its arguments, and
 * dispatchIndirectTouchEvent returns false whatever event it is given.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.input.indirect.IndirectTouchEvent;

public abstract class RootForTestKt {
    public static void clearTestState(RootForTest rootForTest) {
    }

    public static boolean dispatchIndirectTouchEvent(RootForTest rootForTest, IndirectTouchEvent indirectTouchEvent) {
        return false;
    }

    /**
     * reset takes no root, so it has no instance it could act on.
     */
    public static void reset() {
    }

    public static void setAccessibilityEnabled(RootForTest rootForTest, boolean z) {
    }

    public static void setTimeMillis(RootForTest rootForTest, long j) {
    }

    public static void setUncaughtExceptionHandler(RootForTest rootForTest, RootForTest.UncaughtExceptionHandler uncaughtExceptionHandler) {
    }
}
