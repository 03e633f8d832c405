/*
 * A MarqueeSpacing that keeps a spacing value and a case index. calculateSpacing forwards the
 * spacing, the density and both widths to one of two static calculations chosen by the index.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Density;

public final class i_2 implements MarqueeSpacing {
    public final int caseIndex;
    public final float spacing;

    public i_2(final float spacing,
               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.spacing = spacing;
    }

    @Override
    public final int calculateSpacing(final Density density,
                                      final int containerWidth,
                                      final int contentWidth) {
        // Index 0 takes the BasicMarqueeKt path; every other value uses the companion's.
        switch (caseIndex) {
            case 0:
                return BasicMarqueeKt.a(spacing, density, containerWidth, contentWidth);
            default:
                return MarqueeSpacing.Companion.a(spacing, density, containerWidth, contentWidth);
        }
    }
}
