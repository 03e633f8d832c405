/*
 * Compares a transition segment's initial and target states against a given pair using equals, so
 * two nulls count as a match.
 */
package androidx.compose.animation.core

object TransitionSegments {
    @JvmStatic
    fun matchesStates(segment: Transition.Segment<*>, start: Any?, end: Any?): Boolean =
        start == segment.initialState && end == segment.targetState

    @JvmStatic
    fun matchesSegment(segment: Transition.Segment<*>, start: Any?, end: Any?): Boolean =
        matchesStates(segment, start, end)
}
