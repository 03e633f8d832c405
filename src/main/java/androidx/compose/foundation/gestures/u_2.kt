/*
 * Seven-way dispatcher where the input type changes with [a]: drag deltas for 0 to 2, animation
 * scopes for 3 and 4, a throwable for 5 and a long otherwise. Each branch casts the two captured
 * fields to the types its target call takes and returns that call's result unchanged.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument and the captured values [b], [c]
 * to the body selected by [a].
 */
class u_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val delta = input as DragEvent.DragDelta?
                `Draggable2DNode$drag$2`.a(b as Drag2DScope?, c as Draggable2DNode?, delta)
            }
            1 -> {
                val delta = input as DragEvent.DragDelta?
                `DraggableNode$drag$2`.a(b as DragScope?, c as DraggableNode?, delta)
            }
            2 -> {
                val delta = input as DragEvent.DragDelta?
                `ScrollableNode$drag$2$1`.a(b as NestedScrollScope?, c as ScrollingLogic?, delta)
            }
            3 -> {
                val scope = input as AnimationScope<Float, *>?
                `TransformableStateKt$animateBy$3`.a(b as Ref.ObjectRef<Any?>?, c as TransformScope?, scope)
            }
            4 -> {
                // The scope here is Offset-typed, unlike the Float scope in branch 3.
                val scope = input as AnimationScope<Offset, *>?
                `TransformableStateKt$animatePanBy$2`.a(b as Ref.LongRef?, c as TransformScope?, scope)
            }
            5 -> {
                // Nullable cast, so a null throwable passes straight through to the queue call.
                val error = input as Throwable?
                BringIntoViewRequestPriorityQueue.a(b as BringIntoViewRequestPriorityQueue?, c as ContentInViewNode.Request?, error)
            }
            else -> {
                // Reached for 6 and for any selector outside 0 to 5; a null input throws on this
                // non-null cast.
                val longValue = input as Long
                UpdatableAnimationState.a(b as UpdatableAnimationState?, c as Function1<Any?, Any?>?, longValue)
            }
        }
    }
}
