/*
 * Three-way dispatcher built only through its three secondary constructors, which fix [a] at 0, 1
 * or 2 and always carry a long into [b]. The primitive [b] is handed to every target call, while
 * [c], [d], [e] are cast per branch; [d] is typed Serializable, so each constructor's value for
 * that slot is a ref or a string.
 */
package androidx.compose.foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import com.bradetro.febboxtv.utils.AudioPlayHelper
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import java.io.Serializable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Function object whose [invoke] passes its argument, the captured long [b] and the captured
 * values [c], [d], [e] to the body selected by [a].
 */
class s private constructor(
    @JvmField val a: Int,
    @JvmField val b: Long,
    @JvmField val c: Any?,
    @JvmField val d: Serializable?,
    @JvmField val e: Any?
) : Function1<Any?, Any?> {

    /**
     * Selector 1: positions go to [c], the index ref to [d] and the offset ref to [e], the order
     * in which branch 1 reads them.
     */
    constructor(value: Long, positions: FloatArray?, index: Ref.IntRef?, offset: Ref.FloatRef?) : this(
        1,
        value,
        positions,
        index,
        offset
    )

    /**
     * Selector 0: the long moves from the third parameter into [b] and the rect into [c].
     */
    constructor(rect: Rect?, ref: Ref.ObjectRef<Any?>?, value: Long, colorFilter: ColorFilter?) : this(
        0,
        value,
        rect,
        ref,
        colorFilter
    )

    constructor(view: TvPlayVideoView?, text: String?, helper: AudioPlayHelper?, value: Long) : this(
        2,
        value,
        view,
        text,
        helper
    )

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val scope = input as ContentDrawScope?
                BorderModifierNode.e(c as Rect?, d as Ref.ObjectRef<Any?>?, b, e as ColorFilter?, scope)
            }
            1 -> {
                val offset = e as Ref.FloatRef?
                val info = input as ParagraphInfo?
                val index = d as Ref.IntRef?
                MultiParagraph.a(b, c as FloatArray?, index, offset, info)
            }
            else -> {
                // Reached for selector 2; the long is passed after the helper, just before the
                // string input.
                val result = input as String?
                val text = d as String?
                val helper = e as AudioPlayHelper?
                AudioPlayHelper.handleAudioResult(c as TvPlayVideoView?, text, helper, b, result)
            }
        }
    }
}
