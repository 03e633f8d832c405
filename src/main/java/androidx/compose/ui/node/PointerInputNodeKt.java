/*
 * Default pointer-input behaviour for a PointerInputModifierNode: no touch-bounds expansion, no
 * out-of-bounds interception and no skipping of input. Both cancel hooks call
 * onCancelPointerInput.
 */
package androidx.compose.ui.node;

public abstract class PointerInputNodeKt {
    public static long defaultTouchBoundsExpansion(PointerInputModifierNode pointerInputModifierNode) {
        return TouchBoundsExpansion.Companion_2.getNone_RZrCHBk();
    }

    public static boolean interceptOutOfBounds(PointerInputModifierNode pointerInputModifierNode) {
        return false;
    }

    public static void cancelPointerInput(PointerInputModifierNode pointerInputModifierNode) {
        pointerInputModifierNode.onCancelPointerInput();
    }

    /**
     * Removal and an explicit cancel both make the same single onCancelPointerInput call on the
     * node.
     */
    public static void cancelPointerInputOnRemove(PointerInputModifierNode pointerInputModifierNode) {
        pointerInputModifierNode.onCancelPointerInput();
    }

    public static boolean shouldSkipPointerInput(PointerInputModifierNode pointerInputModifierNode) {
        return false;
    }
}
