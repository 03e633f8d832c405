/*
 * Adapts a two-argument call into one of four typed calls: invoke casts both arguments and the
 * captured fields to the types that the branch chosen by [a] expects, then returns whatever that
 * call returns. The fields are read-only after construction.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its two arguments and the captured values [b], [c]
 * to the body selected by [a].
 */
class A_2(
    @JvmField val b: Serializable?,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the ref first and the scope second, the reverse of the parameter order, because the
     * selector-3 branch reads [b] as the float ref and [c] as the scope.
     */
    constructor(scope: AnchoredDragScope?, ref: Ref.FloatRef?) : this(
        ref,
        scope,
        3
    )

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any selector other than 0, 1 or 2 falls into the final branch, not only 3.
        return when (a) {
            0 -> {
                // Non-null cast: a null or non-Float argument throws here before the call is made.
                val firstValue = first as Float
                val secondValue = second as Float
                `ScrollExtensionsKt$animateScrollBy$2`.a(b as Ref.FloatRef?, c as ScrollScope?, firstValue, secondValue)
            }
            1 -> {
                val firstOffset = first as Offset?
                val secondOffset = second as Offset?
                `ScrollExtensionsKt$animateScrollBy$4`.a(b as Ref.LongRef?, c as Scroll2DScope?, firstOffset, secondOffset)
            }
            2 -> {
                val firstOffset = first as Offset?
                val secondOffset = second as Offset?
                `Scrollable2DKt$semanticsScrollBy$2`.a(b as Ref.LongRef?, c as NestedScrollScope?, firstOffset, secondOffset)
            }
            else -> {
                val firstValue = first as Float
                val secondValue = second as Float
                val ref = b as Ref.FloatRef?
                AnchoredDraggableKt.f(c as AnchoredDragScope?, ref, firstValue, secondValue)
            }
        }
    }
}
