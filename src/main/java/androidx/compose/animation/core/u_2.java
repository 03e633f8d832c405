/*
 * Helpers for finite specs: an infinity check that answers false for any input, an alias for that
 * check, and an end-velocity query that delegates to s.velocityAtDuration.
 */
package androidx.compose.animation.core;

public abstract class u_2 {
    public static boolean isInfinite(final VectorizedFiniteAnimationSpec spec) {
        // The spec is never inspected, so a finite spec is never treated as infinite, and a null
        // argument also gives false.
        return false;
    }

    public static boolean isInfiniteAlias(final VectorizedFiniteAnimationSpec spec) {
        return u_2.isInfinite(spec);
    }

    /**
     * 获取指定动画时长时的速度
     *
     * @param spec
     * @param initialValue 起始值
     * @param targetValue 目标值
     * @param initialVelocity 起始速度
     * @return 指定动画时长的速度
     */
    public static AnimationVector velocityFromFiniteSpec(final VectorizedFiniteAnimationSpec spec,
                                                         final AnimationVector initialValue,
                                                         final AnimationVector targetValue,
                                                         final AnimationVector initialVelocity) {
        // This works because a finite spec is accepted as a general vectorized spec.
        return s.velocityAtDuration(spec, initialValue, targetValue, initialVelocity);
    }
}
