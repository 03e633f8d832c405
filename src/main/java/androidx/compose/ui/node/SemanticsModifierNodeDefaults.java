/*
 * Default semantics flags for SemanticsModifierNode: semantics are applied, but neither merged nor
 * clear-and-set, whatever node is passed.
 */
package androidx.compose.ui.node;

public abstract class SemanticsModifierNodeDefaults {
    public static boolean isClearAndSetSemantics(SemanticsModifierNode semanticsModifierNode) {
        return false;
    }

    public static boolean isMergingSemantics(SemanticsModifierNode semanticsModifierNode) {
        return false;
    }

    public static boolean shouldApplySemantics(SemanticsModifierNode semanticsModifierNode) {
        return true;
    }
}
