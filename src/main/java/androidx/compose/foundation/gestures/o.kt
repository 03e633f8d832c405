package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes the pointer change, the drag amount and the captured [b]
 * to the horizontal or vertical drag body selected by [a].
 */
class o(
    @JvmField val b: Ref.FloatRef?,
    @JvmField val a: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The drag amount is unboxed before the branch, so a null second argument throws even for
     * valid selectors.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val index = a
        val change = first as PointerInputChange?
        val floatValue = second as Float
        return when (index) {
            0 -> `DragGestureDetectorKt$detectHorizontalDragGestures$5`.a(b, change, floatValue)
            else -> `DragGestureDetectorKt$detectVerticalDragGestures$5`.a(b, change, floatValue)
        }
    }
}
