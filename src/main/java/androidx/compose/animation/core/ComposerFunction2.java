/*
 * Adapts ten different composable calls to one Function2 type. Each instance stores two captured
 * objects and an int. invoke forwards them, with the Composer and int it receives, to the static
 * method chosen by caseIndex. caseIndex is fixed at construction, so a given instance always takes
 * the same branch.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.BottomSheetKt;
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposerFunction2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own case; 9 or any other value falls
     * to the default.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged as the third argument of every target, except in case 7, where it comes
     * before second.
     */
    public final int changed;

    /**
     * Only this constructor fixes caseIndex at 7, so the array and the ComposableLambdaNImpl land
     * in the slots that case reads back.
     */
    public ComposerFunction2(Object[] objArr, int i, ComposableLambdaNImpl composableLambdaNImpl) {
        this.caseIndex = 7;
        this.first = objArr;
        this.changed = i;
        this.second = composableLambdaNImpl;
    }

    /**
     * The case number is the last parameter, after changed. For example, new
     * ComposerFunction2(values, content, 5, 4) stores changed 5 and takes case 4, which casts
     * values to ProvidedValue[].
     */
    public ComposerFunction2(Object obj, Object obj2, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Each captured field is cast to what its case expects, so a mismatched pairing raises
     * ClassCastException only when invoked. obj2 is unboxed, so a null second argument throws
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return Transition.b((Transition) this.first, this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CanvasKt.b((Modifier) this.first, (Function1) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ContextMenuScope.a((ContextMenuScope) this.first, (ContextMenuColors) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CompositionLocalKt.a((ProvidedValue) this.first, (Function2) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CompositionLocalKt.c((ProvidedValue[]) this.first, (Function2) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CompositionLocalKt.b((CompositionLocalContext) this.first, (Function2) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.first, this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableLambdaNImpl.a((Object[]) this.first, this.changed, (ComposableLambdaNImpl) this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return BottomSheetKt.recomposeBottomSheet((Function0) this.first, (Function3) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DefaultContentKt.errorContentAdapter((Function0) this.first, (String) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
