/*
 * Computes the velocity an animation spec reports at the end of its run. The spec is asked for its
 * duration from the given start value, target and start velocity, and that same duration is fed
 * back into its velocity query. A second entry point forwards to the first unchanged.
 */
package androidx.compose.animation.core;

public abstract class s {
    /**
     * 获取指定动画时长时的速度
     *
     * @param spec
     * @param initialValue 起始值
     * @param targetValue 目标值
     * @param initialVelocity 起始速度
     * @return 指定动画时长的速度
     */
    public static AnimationVector velocityAtDuration(final VectorizedAnimationSpec spec,
                                                     final AnimationVector initialValue,
                                                     final AnimationVector targetValue,
                                                     final AnimationVector initialVelocity) {
        // The duration is derived from the same three vectors, so the time passed in matches the
        // spec's own end time rather than one supplied by the caller.
        return spec.getVelocityFromNanos(
                spec.getDurationNanos(initialValue, targetValue, initialVelocity),
                initialValue,
                targetValue,
                initialVelocity);
    }

    /**
     * Gives the same result as velocityAtDuration; it only forwards the arguments.
     */
    public static AnimationVector velocityAtDurationAlias(final VectorizedAnimationSpec spec,
                                                          final AnimationVector initialValue,
                                                          final AnimationVector targetValue,
                                                          final AnimationVector initialVelocity) {
        return s.velocityAtDuration(spec, initialValue, targetValue, initialVelocity);
    }
}
