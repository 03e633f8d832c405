/*
 * Small static helpers that each combine a few steps into one call. They cover integer offsets for
 * placing a child inside a larger box, float scale-and-shift arithmetic, and hash steps of the
 * form (hash + seed) * prime. Others run composition content and then close a node or open a
 * group, set inspector properties, or build strings. No state is shared: each method works only on
 * its arguments, though several change a passed list or builder before returning.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class b_2 {

    /**
     * Integer division truncates toward zero. With a layout width of 100, a child width of 30 and
     * a divisor of 2, the offset is 35. A child wider than the layout gives a negative offset:
     * width 110 gives -5. A zero divisor throws ArithmeticException.
     */
    public static int centerXOffset(final Placeable placeable,
                                    final int layoutWidth,
                                    final int divisor) {
        return (layoutWidth - placeable.getWidth()) / divisor;
    }

    /**
     * The same rule on the vertical axis: a height of 50 in an 80 layout with divisor 2 gives 15.
     * A zero divisor throws ArithmeticException, as in the horizontal version.
     */
    public static int centerYOffset(final Placeable placeable,
                                    final int layoutHeight,
                                    final int divisor) {
        return (layoutHeight - placeable.getHeight()) / divisor;
    }

    /**
     * Multiplication happens before division, so value 6, weight 0.5, divisor 3 and addend 1 give
     * 6*0.5/3+1 = 2. Float division by zero yields infinity or NaN instead of throwing.
     */
    public static float scaleAndAdd(final float value,
                                    final float weight,
                                    final float divisor,
                                    final float addend) {
        return (value * weight) / divisor + addend;
    }

    /**
     * Solves scale*value + divisor*x = intercept for x. For example, scale 2, value 3, intercept
     * 10 and divisor 4 give (10-6)/4 = 1.
     */
    public static float solveForOffset(final float scale,
                                       final float value,
                                       final float intercept,
                                       final float divisor) {
        return (intercept - scale * value) / divisor;
    }

    /**
     * One step of a running hash: the list's hash is added to the seed, and the sum is multiplied
     * by the prime. Int overflow wraps silently, and a null list throws NullPointerException.
     */
    public static int hashListWeighted(final List list,
                                       final int seed,
                                       final int prime) {
        return (list.hashCode() + seed) * prime;
    }

    /**
     * The same step for a String. Equal strings give equal results, because String.hashCode
     * depends only on the characters.
     */
    public static int hashStringWeighted(final String str,
                                         final int seed,
                                         final int prime) {
        return (str.hashCode() + seed) * prime;
    }

    /**
     * The same step for a TextStyle, with the seed and prime placed first in the argument list.
     */
    public static int hashTextStyleWeighted(final int seed,
                                            final int prime,
                                            final TextStyle style) {
        return (style.hashCode() + seed) * prime;
    }

    /**
     * Runs the color's packed long through the color hash before folding it in.
     */
    public static int hashColorWeighted(final long colorValue,
                                        final int seed,
                                        final int prime) {
        return (Color.hashCode_impl(colorValue) + seed) * prime;
    }

    /**
     * Folds in a Dp passed as its raw float, hashed through the Dp hash.
     */
    public static int hashDpWeighted(final float dp,
                                     final int seed,
                                     final int prime) {
        return (Dp.hashCode_impl(dp) + seed) * prime;
    }

    /**
     * Computes a*b first, then adds c and d, so 2, 3, 4 and 5 give 15. Overflow wraps silently.
     */
    public static int multiplyAddAll(final int a,
                                     final int b,
                                     final int c,
                                     final int d) {
        return a * b + c + d;
    }

    /**
     * Appends the boxed element to the list as a side effect, then returns base + offset, which
     * does not depend on the list.
     */
    public static int addIntToList(final int element,
                                   final ArrayList list,
                                   final int base,
                                   final int offset) {
        list.add(element);
        return base + offset;
    }

    /**
     * Runs the content with the composer and slot value, then closes the current node. The order
     * matters: endNode must come after everything content emits. The returned flag reports whether
     * composition tracing is active.
     */
    public static boolean runTracedContent(final Composer composer,
                                           final int slotId,
                                           final Function2 content) {
        content.invoke(composer, slotId);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Like runTracedContent, but the node is left open, so whoever called it must end the node
     * later.
     */
    public static boolean runTracedContentNoEnd(final Composer composer,
                                                final int slotId,
                                                final Function2 content) {
        content.invoke(composer, slotId);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Resets the cached x on the selection's state first, then returns the length of the
     * selection's text.
     */
    public static int resetAndGetTextLength(final BaseTextPreparedSelection selection) {
        selection.getState().resetCachedX();
        return selection.getText$foundation_release().length();
    }

    /**
     * Measures the child under the given constraints and appends the resulting Placeable to the
     * list; the return value is just base + offset. Measurement happens on every call, so calling
     * it twice for one child adds two entries.
     */
    public static int measureIntoList(final Measurable measurable,
                                      final long constraints,
                                      final ArrayList list,
                                      final int base,
                                      final int offset) {
        list.add(measurable.measure_BRTryo0(constraints));
        return base + offset;
    }

    /**
     * Stores the Dp, boxed, under the given name, then returns the properties sequence of the
     * inspector info rather than the sequence just written.
     */
    public static ValueElementSequence setDpProperty(final float dp,
                                                     final ValueElementSequence sequence,
                                                     final String name,
                                                     final InspectorInfo info) {
        sequence.set(name, Dp.box_impl(dp));
        return info.getProperties();
    }

    /**
     * The Boolean counterpart of setDpProperty; the flag is autoboxed when stored.
     */
    public static ValueElementSequence setBooleanProperty(final boolean flag,
                                                          final ValueElementSequence sequence,
                                                          final String name,
                                                          final InspectorInfo info) {
        sequence.set(name, flag);
        return info.getProperties();
    }

    /**
     * Emits a Spacer whose modifier is the given one, chained with a fixed width in Dp built from
     * the raw float.
     */
    public static void spacerWidth(final float width,
                                   final Modifier.Companion modifier,
                                   final Composer composer,
                                   final int changed) {
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(width)), composer, changed);
    }

    /**
     * Content runs before endNode, so everything it emits lands inside the node being closed.
     */
    public static void endNodeWithContent(final Composer composer,
                                          final int slotId,
                                          final Function2 content) {
        content.invoke(composer, slotId);
        composer.endNode();
    }

    /**
     * Invokes the content with the updater, the composer and the group id, and only then starts a
     * replaceable group keyed by state. The group therefore wraps what comes after, not the
     * content call.
     */
    public static void invokeReplaceableGroup(final int groupId,
                                              final Function3 content,
                                              final SkippableUpdater rememberedValue,
                                              final Composer composer,
                                              final int state) {
        content.invoke(rememberedValue, composer, groupId);
        composer.startReplaceableGroup(state);
    }

    /**
     * The color's text form is appended first, then the given string.
     */
    public static void appendColorString(final long colorValue,
                                         final String index,
                                         final StringBuilder builder) {
        builder.append(Color.toString_impl(colorValue));
        builder.append(index);
    }

    /**
     * The Dp text goes in first and the string named prefix after it, so that string ends up as a
     * suffix.
     */
    public static void appendDpString(final StringBuilder builder,
                                      final String prefix,
                                      final float dp) {
        builder.append(Dp.toString_impl(dp));
        builder.append(prefix);
    }

    /**
     * Returns a new builder already holding the prefix; a null prefix appends the text null.
     */
    public static StringBuilder newStringBuilder(final String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Plain concatenation; a null part becomes the text null.
     */
    public static String concatStrings(final String prefix,
                                       final String middle,
                                       final String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * The base string goes in before the separator, so base x with ',' appends "x," to whatever
     * the builder already held. The builder's full content is returned.
     */
    public static String appendCharAndString(final char separator,
                                             final String base,
                                             final StringBuilder builder) {
        builder.append(base);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Builds tag + row + suffix + column, so "cell" with 2, 3 and ":" gives "cell2:3". A null tag
     * throws NullPointerException, because the StringBuilder(String) constructor rejects null.
     */
    public static String buildIntPairString(final int rowIndex,
                                            final int colIndex,
                                            final String tag,
                                            final String suffix) {
        return new StringBuilder(tag).append(rowIndex).append(suffix).append(colIndex).toString();
    }

    /**
     * The value sits between prefix and suffix: "n=", 7 and ";" give "n=7;".
     */
    public static String buildIntString(final int value,
                                        final String prefix,
                                        final String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The prefix comes first, then the decimal long: "id" and 42 give "id42".
     */
    public static String buildLongString(final long value,
                                         final String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The float is appended before the string named prefix. For example, 1.5f with "px" adds
     * "1.5px" after the builder's existing text, and the whole content is returned.
     */
    public static String appendFloatString(final StringBuilder builder,
                                           final String prefix,
                                           final float value) {
        builder.append(value);
        builder.append(prefix);
        return builder.toString();
    }

    /**
     * Appends the object's string form after the prefix; a null object appends the text null.
     */
    public static String buildObjectString(final String prefix,
                                           final Object suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }
}
