/*
 * A one-argument function object that stores two captured values and a case index. invoke casts
 * both captures and the incoming argument to the types the chosen case needs, then forwards them
 * to a static call. Cases 0 to 3 receive a Context, a placement scope or a draw scope, while the
 * default case receives a Throwable. The captures are typed Object, so a mismatch between the
 * index and the captured types shows up only as a ClassCastException at invoke time.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;

    public c_2(final Object captured0,
               final Object captured1,
               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.caseIndex) {
            case 0: {
                final Context context = (Context) p1;
                return AndroidExternalSurface_androidKt.a((Function1) captured0, (AndroidExternalSurfaceState) this.captured1, context);
            }
            case 1: {
                final Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return MarqueeModifierNode.b((Placeable) captured0, (MarqueeModifierNode) this.captured1, scope);
            }
            case 2: {
                final ContentDrawScope scope2 = (ContentDrawScope) p1;
                return BorderModifierNode.d((Path) captured0, (Brush) this.captured1, scope2);
            }
            case 3: {
                final ContentDrawScope scope3 = (ContentDrawScope) p1;
                return BorderModifierNode.b((Outline.Generic) captured0, (Brush) this.captured1, scope3);
            }
            // Every index above 3, and any negative index, lands here and expects a Throwable,
            // with a MutableInteractionSource and an Interaction as captures.
            default: {
                final Throwable e = (Throwable) p1;
                return FocusableNode.b((MutableInteractionSource) captured0, (Interaction) this.captured1, e);
            }
        }
    }
}
