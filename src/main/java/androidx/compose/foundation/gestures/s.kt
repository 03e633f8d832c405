/*
 * Two-way dispatcher with the selector second in the constructor: branch 0 hands a pointer change
 * and offset, with a node, long ref and velocity tracker, to one call; every other selector hands
 * two floats, with a float ref, scrolling logic and nested scroll scope, to another.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its two arguments and the captured values [b], [c], [d]
 * to the body selected by [a].
 */
class s(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (a) {
            0 -> {
                val change = first as PointerInputChange?
                val offset = second as Offset?
                val ref = c as Ref.LongRef?
                val tracker = d as VelocityTracker?
                `DragGestureNode$initializePointerInputNode$1`.c(b as DragGestureNode?, ref, tracker, change, offset)
            }
            else -> {
                // Both floats use non-null casts, so a null argument throws before the call.
                val firstValue = first as Float
                val secondValue = second as Float
                val logic = c as ScrollingLogic?
                val scope = d as NestedScrollScope?
                `ScrollableKt$semanticsScrollBy$2`.a(b as Ref.FloatRef?, logic, scope, firstValue, secondValue)
            }
        }
    }
}
