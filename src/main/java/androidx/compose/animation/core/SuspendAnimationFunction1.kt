/*
 * Wraps one call to SuspendAnimationKt.a as a Function1. Seven arguments are captured at
 * construction, and the last one is supplied at invoke time.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class SuspendAnimationFunction1(
    val valueRef: Ref.ObjectRef<Any>,
    val target: Any?,
    val animation: Animation<Any, AnimationVector>,
    val velocity: AnimationVector,
    val state: AnimationState<Any, AnimationVector>,
    val durationScale: Float,
    val onFrame: Function1<Any, Unit>?,
) : Function1<Any?, Any?> {
    /**
     * p1 must be a Long, and any other type throws ClassCastException before the call is made.
     */
    override fun invoke(p1: Any?): Any = SuspendAnimationKt.a(
        valueRef,
        target,
        animation,
        velocity,
        state,
        durationScale,
        onFrame,
        p1 as Long,
    )
}
