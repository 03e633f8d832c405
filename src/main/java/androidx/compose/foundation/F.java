/*
 * Captures a ScrollState and a case index. invoke hands the state to one of two ScrollState static
 * calls, so one class serves as two distinct callbacks.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class F implements Function0 {
    public final int caseIndex;
    public final ScrollState state;

    public F(final ScrollState state,
             final int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 maps to e and every other value to d.
        switch (caseIndex) {
            case 0:
                return ScrollState.e(state);
            default:
                return ScrollState.d(state);
        }
    }
}
