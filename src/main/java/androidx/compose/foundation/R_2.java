/*
 * Holds integer constants grouped into nested string and id classes. Private constructors on the
 * outer class and on both nested classes stop instantiation, so the values are only read
 * statically.
 */
package androidx.compose.foundation;

public final class R_2 {

    private R_2() {
    }

    public static final class string {
        public static final int autofill = 2131886120;
        public static final int tooltip_description = 2131886657;
        public static final int tooltip_label = 2131886658;

        private string() {
        }
    }

    public static final class id {
        public static final int compose_prefetch_scheduler = 2131427561;

        private id() {
        }
    }
}
