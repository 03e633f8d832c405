/*
 * Ties a tooltip state and a coroutine scope to one of two tooltip callbacks. The two constructors
 * differ only in parameter order, and that order fixes the case index: scope first gives 0, state
 * first gives 1.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class j_2 implements Function0 {
    public final int caseIndex;
    public final BasicTooltipState state;
    public final CoroutineScope scope;

    public j_2(final CoroutineScope scope,
               final BasicTooltipState state) {
        caseIndex = 0;
        this.scope = scope;
        this.state = state;
    }

    public j_2(final BasicTooltipState state,
               final CoroutineScope scope) {
        caseIndex = 1;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Both branches pass state, then scope, whichever constructor was used.
        switch (caseIndex) {
            case 0:
                return BasicTooltipKt.g(state, scope);
            default:
                return BasicTooltipKt.e(state, scope);
        }
    }
}
