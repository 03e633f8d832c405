/*
 * Dispatches one input to three calls, each fed a different mix of four captured objects whose
 * types depend on [a]; a selector that does not match the stored values shows up as a cast failure
 * when invoke runs. The primary constructor is public, so callers must keep [a] and the field
 * contents consistent.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlinx.coroutines.Job
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument and the captured values [b], [c], [d], [e]
 * to the body selected by [a].
 */
class i_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores block in [d] and scope in [e], swapped from the parameter order; the selector-2
     * branch reads them back in that same layout.
     */
    constructor(ref: Ref.FloatRef?, logic: MouseWheelScrollingLogic?, scope: NestedScrollScope?, block: Function1<Any?, Any?>?) : this(
        2,
        ref,
        logic,
        block,
        scope
    )

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                // Only this branch takes a Float input, and the cast rejects null.
                val floatValue = input as Float
                val job = d as Job?
                val scope = e as NestedScrollScope?
                `ContentInViewNode$launchAnimation$2$1`.b(b as ContentInViewNode?, c as UpdatableAnimationState?, job, scope, floatValue)
            }
            1 -> {
                val scope = input as AnimationScope<Float, *>?
                val ref = b as Ref.FloatRef?
                val otherRef = d as Ref.FloatRef?
                `DefaultFlingBehavior$performFling$2`.a(ref, c as ScrollScope?, otherRef, e as DefaultFlingBehavior?, scope)
            }
            else -> {
                val scope = input as AnimationScope<Float, *>?
                MouseWheelScrollingLogic.b(b as Ref.FloatRef?, c as MouseWheelScrollingLogic?, e as NestedScrollScope?, d as Function1<Any?, Any?>?, scope)
            }
        }
    }
}
