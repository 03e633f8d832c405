/*
 * Static helpers for duration-based specs: an infinity check that routes to u_2, a total duration
 * in nanoseconds built from the spec's delay and duration in milliseconds, and an end-velocity
 * query that reuses s.velocityAtDuration.
 */
package androidx.compose.animation.core;

public abstract class t_2 {

    /**
     * Always false, since u_2.isInfinite returns false for every spec.
     */
    public static boolean isInfiniteDuration(final VectorizedDurationBasedAnimationSpec spec) {
        return u_2.isInfinite(spec);
    }

    /**
     * 获取给定初始值、目标值及初始速度时的总时长（纳秒）
     *
     * @param spec
     * @param initialValue 动画的起始值
     * @param targetValue 动画的目标值
     * @param initialVelocity 动画的起始速度
     * @return 纳秒
     */
    public static long totalDurationNanos(final VectorizedDurationBasedAnimationSpec spec,
                                          final AnimationVector initialValue,
                                          final AnimationVector targetValue,
                                          final AnimationVector initialVelocity) {
        // The value and velocity vectors play no part here; only the delay and the fixed duration
        // count. For example, a delay of 100 ms plus a duration of 300 ms gives 400 ms.
        final int totalDelayMillis = spec.getDelayMillis();
        int totalDurationMillis = totalDelayMillis + spec.getDurationMillis();

        // The long literal makes the product a long, so 400 ms becomes 400,000,000 ns without int
        // overflow in the multiplication.
        return totalDurationMillis *1000000L;
    }
    /**
     * Forwards unchanged to totalDurationNanos.
     */
    public static long totalDurationNanosAlias(final VectorizedDurationBasedAnimationSpec spec,
                                                final AnimationVector initialValue,
                                                final AnimationVector targetValue,
                                                final AnimationVector initialVelocity) {
        return t_2.totalDurationNanos(spec, initialValue, targetValue, initialVelocity);
    }

    /**
     * 动画结束时的速度，时长通过 getDurationNanos() 计算
     *
     * @param spec
     * @param initialValue
     * @param targetValue
     * @param initialVelocity
     * @return
     */
    public static AnimationVector velocityFromDurationSpec(final VectorizedDurationBasedAnimationSpec spec,
                                                           final AnimationVector initialValue,
                                                           final AnimationVector targetValue,
                                                           final AnimationVector initialVelocity) {
        // A duration-based spec is accepted where the general vectorized spec type is expected, so
        // its own getDurationNanos decides the end time.
        return s.velocityAtDuration(spec, initialValue, targetValue, initialVelocity);
    }
}
