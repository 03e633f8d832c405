package coil3.network;

/**
 * Connectivity checker that defers to {@link b_2}.
 */
public final class a_2 implements ConnectivityChecker {
    /**
     * Never reflects the real network state, because b_2.a() returns true unconditionally.
     */
    @Override public final boolean isOnline() {
        // Loading b_2 runs its static block, which touches ConnectivityChecker.Companion before
        // the first answer.
        return b_2.a();
    }
}
