/*
 * A two-argument composable callback that replays one of three composable calls with values
 * captured when it was built. invoke takes the composer and an Integer, unboxes the Integer, and
 * passes it along with the captures and both change masks. The generic constructor takes the case
 * index directly, while the other fixes it to 2, the NextMusicsScreenKt branch. Captures are
 * stored under loose types (Object and Function), so each case casts them, and a wrong pairing of
 * index and captures fails with ClassCastException on invoke.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.model.music.MusicPlayMode;
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainerKt;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class l implements Function2 {
    public final int caseIndex;
    public final Object captured0;
    public final boolean flag;
    public final Function captured1;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * Index 0 expects a BasicTooltipState and a Function2 as captures, and index 1 a Function0 and
     * a Function3. The flag, modifier and masks are shared by both.
     */
    public l(boolean flag, Object captured0, Modifier modifier,
             Function captured1, int changed, int changed1, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.flag = flag;
        this.modifier = modifier;
        this.captured1 = captured1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Sets index 2 so invoke reaches the default branch; the boolean goes into flag and onBack
     * into captured1.
     */
    public l(final MusicPlayMode musicPlayMode,
             final boolean need,
             final Function0 onBack,
             final Modifier modifier,
             final int changed,
             final int changed1) {
        this.caseIndex = 2;
        this.captured0 = musicPlayMode;
        this.flag = need;
        this.captured1 = onBack;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                // A null or non-Integer second argument fails here with NullPointerException or
                // ClassCastException before any call is made; the same holds in every branch.
                final int i = ((Integer) p2).intValue();
                final int changed = this.changed;
                final int changed2 = this.changed1;
                return BasicTooltipKt.b(flag, (BasicTooltipState) captured0, modifier, (Function2) captured1, changed, changed2, composer, i);
            }
            case 1: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final int changed = this.changed;
                final int changed2 = this.changed1;
                return LoadingDialogContainerKt.a(flag, (Function0) captured0, modifier, (Function3) captured1, changed, changed2, composer, i);
            }
            // Any index other than 0 or 1 lands here, so the generic constructor given an unknown
            // index must also have been passed a MusicPlayMode and a Function0.
            default: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final int changed = this.changed;
                final int changed2 = this.changed1;
                return NextMusicsScreenKt.a((MusicPlayMode)captured0, flag, (Function0) captured1, modifier, changed, changed2, composer, i);
            }
        }
    }
}
