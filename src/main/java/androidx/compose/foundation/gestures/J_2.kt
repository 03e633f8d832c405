package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes the animation scope and the captured [b], [c]
 * to the rotate or zoom body selected by [a].
 */
class J_2(
    @JvmField val b: Ref.FloatRef?,
    @JvmField val c: TransformScope?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    /**
     * Both branches share one cast of the input, and a value other than 0 selects zoom.
     */
    override operator fun invoke(input: Any?): Any? {
        val index = a
        val scope = input as AnimationScope<Float, *>?
        return when (index) {
            0 -> `TransformableStateKt$animateRotateBy$2`.a(b, c, scope)
            else -> `TransformableStateKt$animateZoomBy$3`.a(b, c, scope)
        }
    }
}
