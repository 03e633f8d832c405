/*
 * Packs two animation frame callbacks into one Function1 class. It stores the captured values as
 * untyped fields and casts them back to their expected types only when invoke runs.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Shared one-argument lambda: `kind` selects which body runs with the captured values.
class BoundFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 runs the second body. The kind must therefore match how the four
     * fields were filled, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> `Animatable$runAnimation$2`.a(
            first as Animatable<*, *>,
            second as AnimationState<*, *>,
            third as Function1<*, *>,
            fourth as Ref.BooleanRef,
            p1 as AnimationScope<*, *>,
        )
        else -> `InfiniteTransition$run$1$1`.b(
            first as MutableState<*>,
            second as InfiniteTransition,
            third as Ref.FloatRef,
            fourth as CoroutineScope,
            p1 as Long,
        )
    }
}
