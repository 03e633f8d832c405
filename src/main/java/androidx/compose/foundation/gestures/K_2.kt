/*
 * Two-way dispatcher over one float and two captured objects; the private primary constructor
 * means [a] can only be 0 or 1, fixed by which public constructor is used.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument, the captured float [b] and the captured
 * values [c], [d] to the body selected by [a].
 */
class K_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Float,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function1<Any?, Any?> {

    constructor(value: Float, ref: Ref.FloatRef?, scope: LazyLayoutScrollScope?) : this(
        1,
        value,
        ref,
        scope
    )

    /**
     * Selector 0: the state goes into [c] and the block into [d], so invoke can hand them back in
     * the order (state, float, block, long input).
     */
    constructor(state: UpdatableAnimationState?, value: Float, block: Function1<Any?, Any?>?) : this(
        0,
        value,
        state,
        block
    )

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                // Non-null cast: the input must be a non-null Long or this throws.
                val longValue = input as Long
                val value = b
                val block = d as Function1<Any?, Any?>?
                UpdatableAnimationState.b(c as UpdatableAnimationState?, value, block, longValue)
            }
            else -> {
                val scope = input as AnimationScope<Float, *>?
                val ref = c as Ref.FloatRef?
                LazyLayoutScrollScopeKt.b(b, ref, d as LazyLayoutScrollScope?, scope)
            }
        }
    }
}
