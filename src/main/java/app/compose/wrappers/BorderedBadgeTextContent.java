/*
 * Keeps every argument for one text badge and passes them to a static function in BorderedBadgeKt
 * whenever the object is invoked with a Composer and an int. The stored arguments are the text, a
 * modifier, colors, font settings, two brushes and three int words. Because the values are final,
 * each invocation repeats exactly the arguments captured at construction.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.player.badges.core.BorderedBadgeKt;

import kotlin.jvm.functions.Function2;

public final class BorderedBadgeTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * textColor, fontSize and letterSpacing are raw long values, not objects, so they cannot be
     * null and are forwarded bit for bit.
     */
    public final long textColor;
    public final long fontSize;
    public final long letterSpacing;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final int maxLines;
    public final long borderColor;
    /**
     * contentColor is the only color held as an object, so it may be null, while borderColor
     * beside it is a long.
     */
    public final Color contentColor;
    public final Brush backgroundBrush;
    public final Brush borderBrush;
    /**
     * changed, changed1 and defaults are stored as given and forwarded unchanged; no code in this
     * class reads their bits.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BorderedBadgeTextContent(String text, Modifier modifier, long textColor, long fontSize, long letterSpacing, FontWeight fontWeight, FontFamily fontFamily, int maxLines, long borderColor, Color contentColor, Brush backgroundBrush, Brush borderBrush, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.backgroundBrush = backgroundBrush;
        this.borderBrush = borderBrush;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The three stored ints go ahead of the Composer and the unboxed p2, so the target
        // receives both the captured ints and the caller's int. A null p2 throws
        // NullPointerException here.
        return BorderedBadgeKt.TextBadge$lambda$10$lambda$4(this.text, this.modifier, this.textColor, this.fontSize, this.letterSpacing, this.fontWeight, this.fontFamily, this.maxLines, this.borderColor, this.contentColor, this.backgroundBrush, this.borderBrush, this.changed, this.changed1, this.defaults, (Composer) p1, ((Integer) p2).intValue());
    }
}
