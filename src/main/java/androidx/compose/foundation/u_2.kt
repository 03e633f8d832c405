/*
 * Six-way dispatcher with a single captured value: each branch casts [b] and the input to the pair
 * its target call takes and returns that call's result.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument and the captured value [b]
 * to the body selected by [a].
 */
class u_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(b as ClickableNode?, input as Offset?)
            // Here both the captured value and the input are draw scopes, a content scope and a
            // plain one.
            1 -> MarqueeModifierNode.a(b as ContentDrawScope?, input as DrawScope?)
            2 -> BasicTooltipKt.f(b as BasicTooltipState?, input as DisposableEffectScope?)
            3 -> BorderModifierNode.c(b as BorderModifierNode?, input as CacheDrawScope?)
            4 -> ClickableKt.a(b as Ref.BooleanRef?, input as TraversableNode?)
            else -> {
                // Reached for 5 and for any selector outside 0 to 4; a null input throws on this
                // non-null cast.
                val floatValue = input as Float
                ScrollState.a(b as ScrollState?, floatValue)
            }
        }
    }
}
