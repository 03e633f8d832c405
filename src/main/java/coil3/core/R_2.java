package coil3.core;

/**
 * Resource ids used by coil3.
 */
public final class R_2 {

    /**
     * Private so that this holder of constants is never instantiated.
     */
    private R_2() {}

    /**
     * Id constants for coil3; callers compare against the plain int value.
     */
    public static final class id {
        public static final int coil3_request_manager = 2131427556;

        private id() {}
    }
}
