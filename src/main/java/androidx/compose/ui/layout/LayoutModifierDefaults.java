/*
 * Default bodies for LayoutModifier's optional members, written as static methods that take the
 * modifier as their first argument and hold no state. The four intrinsic-size methods forward the
 * modifier, scope, measurable and int to MeasuringIntrinsics.INSTANCE. The four intrinsic-prefixed
 * methods call those, so both name sets always give the same value. The fold queries go to
 * ModifierFoldKt and chaining goes to ModifierCombineKt.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierCombineKt;
import androidx.compose.ui.ModifierFoldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LayoutModifierDefaults {
    /**
     * The int is passed to MeasuringIntrinsics unchanged, and its result is returned as is. This
     * class does no clamping or validation of its own.
     */
    public static int maxIntrinsicHeight(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return MeasuringIntrinsics.INSTANCE.maxHeight(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int maxIntrinsicWidth(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return MeasuringIntrinsics.INSTANCE.maxWidth(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int minIntrinsicHeight(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return MeasuringIntrinsics.INSTANCE.minHeight(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int minIntrinsicWidth(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return MeasuringIntrinsics.INSTANCE.minWidth(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    /**
     * any and all evaluate function1 against the modifier only through ModifierFoldKt, so their
     * result depends entirely on that helper.
     */
    public static boolean any(LayoutModifier layoutModifier, Function1 function1) {
        return ModifierFoldKt.any(layoutModifier, function1);
    }

    public static boolean all(LayoutModifier layoutModifier, Function1 function1) {
        return ModifierFoldKt.all(layoutModifier, function1);
    }

    /**
     * obj is the starting accumulator threaded through function2. foldIn and foldOut map onto the
     * ModifierFoldKt helpers of the same names, so the caller chooses the traversal by choosing
     * the method.
     */
    public static Object foldIn(LayoutModifier layoutModifier, Object obj, Function2 function2) {
        return ModifierFoldKt.foldIn(layoutModifier, obj, function2);
    }

    public static Object foldOut(LayoutModifier layoutModifier, Object obj, Function2 function2) {
        return ModifierFoldKt.foldOut(layoutModifier, obj, function2);
    }

    /**
     * This and the next three methods are aliases of the maxIntrinsic and minIntrinsic methods
     * above. Changing a target there changes the alias result too.
     */
    public static int intrinsicMaxHeight(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return maxIntrinsicHeight(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int intrinsicMaxWidth(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return maxIntrinsicWidth(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int intrinsicMinHeight(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return minIntrinsicHeight(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    public static int intrinsicMinWidth(LayoutModifier layoutModifier, IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return minIntrinsicWidth(layoutModifier, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    /**
     * layoutModifier is passed first and modifier second, so this order is kept in the chain that
     * ModifierCombineKt.then builds.
     */
    public static Modifier then(LayoutModifier layoutModifier, Modifier modifier) {
        return ModifierCombineKt.then(layoutModifier, modifier);
    }
}
