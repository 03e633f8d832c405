/*
 * A stateless two-argument function that casts its inputs to a SaverScope and a ScrollState and
 * forwards them to a ScrollState static call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class G_2 implements Function2 {
    public G_2() {
    }

    @Override
    public final Object invoke(final Object p, final Object p1) {
        return ScrollState.b((SaverScope)p, (ScrollState)p1);
    }
}
