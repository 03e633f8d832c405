/*
 * A two-argument composable callback that carries three captured values and one change mask. On
 * invoke it forwards them, together with the composer and the unboxed Integer, to one of seven
 * static composable calls. Captures are stored as Object and cast per case; the first two vary by
 * case, and the third is a function type in every case except 4, where it passes as Object. Any
 * index outside 0 to 5 falls to the lifecycle resume/pause branch.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class t_2 implements Function2 {
    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final int changed;

    /**
     * The change mask comes first and the case index second, both ahead of the captures; swapping
     * the two ints still compiles but selects a different branch.
     */
    public t_2(final int changed,
               final int caseIndex,
               final Object captured0,
               final Object captured1,
               final Object captured2) {
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function1 onClick = (Function1) this.captured2;
                final int changed = this.changed;
                // Each branch casts the same three fields differently; here captured1 must be a
                // String, otherwise invoke throws ClassCastException.
                return CanvasKt.a((Modifier) captured0, (String) this.captured1, onClick, changed, composer, i);
            }
            case 1: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function0 onBack = (Function0) this.captured2;
                final int changed = this.changed;
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) captured0, (TextContextMenuDataProvider) this.captured1, onBack, changed, composer, i);
            }
            case 2: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function2 content = (Function2) this.captured2;
                final int changed = this.changed;
                // Here captured1 is cast to a five-parameter function rather than to content; the
                // content is the third capture.
                return BasicTextContextMenuProviderKt.b((ProvidableCompositionLocal) captured0, (Function5) this.captured1, content, changed, composer, i);
            }
            case 3: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function2 content = (Function2) this.captured2;
                final int changed = this.changed;
                return AndroidSelectionHandles_androidKt.b((OffsetProvider) captured0, (Alignment) this.captured1, content, changed, composer, i);
            }
            case 4: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Object content = this.captured2;
                final int changed = this.changed;
                // This is the one branch that leaves the second and third captures uncast and
                // passes them straight to ComposableLambdaImpl.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) captured0, this.captured1, content, changed, composer, i);
            }
            case 5: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function1 effect = (Function1) this.captured2;
                final int changed = this.changed;
                // Case 5 and the default share the owner and effect types and differ only in the
                // scope type cast from captured1: start/stop here, resume/pause below.
                return LifecycleEffectKt.m((LifecycleOwner) captured0, (LifecycleStartStopEffectScope) this.captured1, effect, changed, composer, i);
            }
            default: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Function1 effect = (Function1) this.captured2;
                final int changed = this.changed;
                // Any index outside 0 to 5 ends up here.
                return LifecycleEffectKt.f((LifecycleOwner) captured0, (LifecycleResumePauseEffectScope) this.captured1, effect, changed, composer, i);
            }
        }
    }
}
