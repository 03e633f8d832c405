/*
 * Two-way dispatcher over five captured objects, with the selector last in the constructor.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument and the captured values [b] to [f]
 * to the body selected by [a].
 */
class x(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                // Branch 0 requires a non-null Float input; [f] is read as a boolean ref here but
                // as a function in the other branch.
                val floatValue = input as Float
                val flag = f as Ref.BooleanRef?
                `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.a(b as MouseWheelScrollingLogic?, c as Ref.ObjectRef<Any?>?, d as Ref.FloatRef?, e as ScrollingLogic?, flag, floatValue)
            }
            else -> {
                // The input goes on uncast, so any value, including null, reaches the companion
                // call.
                val block = c as Function0<Any?>?
                val spec = d as AnimationSpec<Float>?
                AnchoredDraggableState.Companion.h(b as Function1<Any?, Any?>?, block, spec, e as DecayAnimationSpec<Float>?, f as Function1<Any?, Any?>?, input)
            }
        }
    }
}
