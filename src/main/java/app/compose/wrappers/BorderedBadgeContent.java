/*
 * Bundles the styling for one bordered text badge and, when invoked with a RowScope, a Composer
 * and an int, forwards every stored value plus those three arguments to a static function in
 * BorderedBadgeKt. The fields are final and set only in the constructor, so each invocation passes
 * the same styling and only the three call arguments vary.
 */
package app.compose.wrappers;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.player.badges.core.BorderedBadgeKt;

import kotlin.jvm.functions.Function3;

public final class BorderedBadgeContent implements Function3 {
    public final Brush brush;
    public final String text;
    public final FontWeight fontWeight;
    public final int maxLines;
    public final FontFamily fontFamily;
    public final long backgroundColor;
    public final long borderColor;

    public BorderedBadgeContent(Brush brush, String text, FontWeight fontWeight, int maxLines, FontFamily fontFamily, long backgroundColor, long borderColor) {
        this.brush = brush;
        this.text = text;
        this.fontWeight = fontWeight;
        this.maxLines = maxLines;
        this.fontFamily = fontFamily;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts run before the call, so a p1 that is not a RowScope or a p2 that is not a
        // Composer throws ClassCastException. A null p3 throws NullPointerException on unboxing.
        return BorderedBadgeKt.invokeTextBadgeContent$lambda$1(this.brush, this.text, this.fontWeight, this.maxLines, this.fontFamily, this.backgroundColor, this.borderColor, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
    }
}
