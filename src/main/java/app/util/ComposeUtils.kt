/*
 * Holds a stateless set of one-line helpers. Each one either forwards to Compose runtime, UI or
 * drawing APIs or performs a fixed arithmetic or string-building step, so many call sites can
 * share one body. Helpers that take a StringBuilder mutate it and return its whole contents, not
 * just the part they appended. Helpers that take a Composer act on whatever group or node that
 * composer currently has open, so callers must invoke them at the matching point in composition.
 */
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.bradetro.febboxtv.model.FileItem

/** Small helper bodies shared by several call sites. */
object ComposeUtils {

    /**
     * The Long is wrapped as a Size directly, so it must already be a packed Size value, not a
     * bare width or height. The restore pops a save made earlier on the same canvas.
     */
    fun restoreCanvasAndSetSize(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }

    /**
     * Records value in the current remembered slot, then schedules factory to run against the
     * current node with key as its argument.
     */
    fun rememberAndApply(factory: Function2<Any?, Int, Unit>, value: Int, composer: Composer, key: Int) {
        composer.updateRememberedValue(value)
        composer.apply(key, factory)
    }

    /**
     * The inner replace group is closed before the node that contains it, which matches the
     * nesting order. The result is only the tracing flag.
     */
    fun endGroupAndCheckTrace(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Example: value 2, multiplier 3, addend 1 and scale 0.5 give (6 + 1) * 0.5 = 3.5.
     */
    fun multiplyAddScale(value: Float, multiplier: Float, addend: Float, scale: Float): Float =
        (value * multiplier + addend) * scale

    /**
     * Example: value 10, a 4, scale 0.5 and b 1 give (10 - 4) * 0.5 + 1 = 4.
     */
    fun diffScaleAdd(value: Float, a: Float, scale: Float, b: Float): Float =
        (value - a) * scale + b

    /**
     * Uses the raw IEEE bit pattern, so 0.0f and -0.0f give different results. Int overflow wraps
     * silently.
     */
    fun hashFloatBitsMix(value: Float, shift: Int, bits: Int): Int =
        (value.toBits() + shift) * bits

    /**
     * Example: 5 + 3 - 2 - 1 = 5. Overflow wraps without an error.
     */
    fun sumDifference(a: Int, b: Int, c: Int, d: Int): Int =
        a + b - c - d

    /**
     * The low 64 bits of a product are the same whether the operands are read as signed or
     * unsigned, so an overflowing result wraps.
     */
    fun multiplyUnsignedLong(a: Long, b: Long): Long = a * b

    /**
     * Writes the value under name into props, but returns info's own properties sequence rather
     * than props.
     */
    fun putInspectorProperty(value: Float, props: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
        props[name] = value
        return info.properties
    }

    /**
     * Index 1 gives the last element. For example, size 5 and index 2 read element 3. Index 0, or
     * an index larger than the size, throws IndexOutOfBoundsException.
     */
    fun getFromEnd(index: Int, list: List<Any?>): Any? {
        val size = list.size
        return list.get(size - index)
    }

    fun appendCharToString(c: Char, name: String, builder: StringBuilder): String {
        val str = builder.append(c).toString()
        return str
    }

    /**
     * The number is appended after the text: "n=" and 5 give "n=5".
     */
    fun concatIntString(value: Int, text: String): String {
        return java.lang.StringBuilder(text).append(value).toString()
    }

    /**
     * Unlike concatIntString, the number is appended before the text, onto whatever the builder
     * already holds.
     */
    fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    /**
     * Example: "x", 3 and ';' give "x3;".
     */
    fun concatStringIntChar(prefix: String, number: Int, suffix: Char): String {
        return java.lang.StringBuilder(prefix).append(number).append(suffix).toString()
    }

    fun concatThreeStrings(prefix: String, value: String, suffix: String): String {
        return java.lang.StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * The float is written in Java's Float text form, so 1.5 and ')' append "1.5)".
     */
    fun appendFloatChar(builder: StringBuilder, value: Float, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The value is appended before separator, even though it is the last parameter.
     */
    fun appendIntAndString(builder: StringBuilder, separator: String, value: Int): String {
        builder.append(value)
        builder.append(separator)
        return builder.toString()
    }

    fun appendTwoStrings(builder: StringBuilder, value: String, rest: String): String {
        builder.append(value)
        builder.append(rest)
        return builder.toString()
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending. Text comes first,
     * then value, then rest.
     */
    fun newBuilderIntStrings(value: Int, text: String, rest: String): java.lang.StringBuilder {
        return java.lang.StringBuilder(text).append(value).append(rest)
    }

    fun checkedAppendSequence(value: CharSequence, name: String, of: CharSequence, separator: String, until: CharSequence): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(until)
    }

    fun checkedAppendWithTransform(value: CharSequence, name: String, transform: Function1<*, *>, separator: String, until: CharSequence): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(until)
    }

    fun checkedAppendWithSelector(value: CharSequence, name: String, selector: Function2<*, *, *>, separator: String, until: CharSequence): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(until)
    }

    /**
     * Example: "(", 3, 4, "," and ")" build "(3,4)".
     */
    fun buildIntPairString(prefix: String, a: Int, b: Int, separator: String, suffix: String): java.lang.StringBuilder {
        return java.lang.StringBuilder(prefix).append(a).append(separator).append(b).append(suffix)
    }

    /**
     * The FileItem is appended through its toString.
     */
    fun buildItemString(prefix: String, first: FileItem, separator: String, second: Int, suffix: String): java.lang.StringBuilder {
        return java.lang.StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    fun concatTwoStrings(first: String, second: String): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(first).append(second)
    }

    fun concatStringsWithBuilder(prefix: String, text: String, suffix: String): java.lang.StringBuilder {
        return java.lang.StringBuilder(prefix).append(text).append(suffix)
    }

    /**
     * Applies the measure policy through composer and the composition locals through composer1.
     * The two may be the same instance. The composite-key-hash setter is returned for the caller
     * to apply.
     */
    fun updateNodeAndGetKeyHash(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, localMap: CompositionLocalMap): Function2<ComposeUiNode, Int, Unit> {
        Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(localMap, companion.SetResolvedCompositionLocals)
        return companion.SetCompositeKeyHash
    }

    /**
     * The sum is boxed to pass as Any, and Int overflow wraps before the call.
     */
    fun invokeWithSum(index: Int, size: Int, onAnimation: Function1<Any, Unit>) {
        onAnimation.invoke(index + size)
    }
}
