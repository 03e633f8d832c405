@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

import androidx.compose.ui.unit.Dp

/**
 * Ensures the value is not negative.
 *
 * @return the value if >= 0, otherwise 0.
 */
fun Double.a(): Double = coerceAtLeast(0.0)
/**
 * Ensures the long value is not negative, so -5 becomes 0 while 0 and 7 are returned unchanged.
 */
fun Long.b(): Long = coerceAtLeast(0L)

/**
 * Caps the value at most 1.0.
 *
 * @return the value if <= 1.0, otherwise 1.0.
 */
fun Double.c(): Double = coerceAtMost(1.0)

/**
 * Caps the dp value at most the maximum.
 *
 * @return the dp value if <= max, otherwise max.
 */
fun Dp.d(max: Dp): Comparable<Dp> = coerceAtMost(max)

/**
 * Clamps the integer value within the given range.
 *
 * @param range integer range
 * @return the value clamped within range
 */
fun Int.e(range: IntRange): Int = coerceIn(range)
/**
 * Clamps the long value within the given range, so 12 in 0..10 gives 10 and -3 gives 0. An empty
 * range such as 5..1 makes the standard coerceIn throw IllegalArgumentException instead of
 * returning a value.
 */
fun Long.f(range: LongRange): Long = coerceIn(range)

/**
 * Clamps the float value within the given range.
 *
 * @param range float range
 * @return the value clamped within range
 */
fun Float.g(range: ClosedFloatingPointRange<Float>): Comparable<Float> = coerceIn(range)

/**
 * Creates a descending progression from this IntRange.
 *
 * @return descending progression
 */
fun IntRange.h(): IntProgression = reversed()

/**
 * Creates a progression stepping over the given IntRange.
 *
 * @param step step size
 * @param range range to step over
 * @return progression with the given step
 */
fun i(step: Int, range: IntRange): IntProgression = range.step(step)
