/*
 * A composable callback that keeps every argument of a tooltip call and replays them on invoke:
 * the position provider, two content lambdas, the state, the modifier, two flags and two change
 * masks. The case index chooses between two static targets with identical parameter lists, so the
 * same captured values drive either the BasicTooltipKt path or the BasicTooltip_androidKt path.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    public final int caseIndex;
    public final PopupPositionProvider positionProvider;
    public final Function2 content;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean flag;
    public final boolean flag1;
    public final Function2 content1;
    public final int changed;
    public final int changed1;

    /**
     * All values are stored as given and none are checked, so a null reaches the target unchanged
     * at invoke time.
     */
    public m_2(final PopupPositionProvider positionProvider,
               final Function2 content,
               final BasicTooltipState state,
               final Modifier modifier,
               final boolean flag,
               final boolean flag1,
               final Function2 content1,
               final int changed,
               final int changed1,
               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.positionProvider = positionProvider;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.flag = flag;
        this.flag1 = flag1;
        this.content1 = content1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                // The Integer argument is unboxed here; the stored masks are passed ahead of the
                // composer and this value.
                final int i = ((Integer) p2).intValue();
                final int changed = this.changed;
                final int changed2 = this.changed1;
                return BasicTooltipKt.a(positionProvider, content, state, modifier, flag, flag1, content1, changed, changed2, composer, i);
            }
            // Reached for every index except 0.
            default: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final int changed = this.changed;
                final int changed2 = this.changed1;
                return BasicTooltip_androidKt.a(positionProvider, content, state, modifier, flag, flag1, content1, changed, changed2, composer, i);
            }
        }
    }
}
