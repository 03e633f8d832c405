/*
 * Stores a text, a Brush, a modifier and font and layout settings, and forwards them all to
 * GradientTextKt.restartGradientText when invoked with a Composer and an int. The values are fixed
 * at construction, so each invocation repeats the same text with the same settings.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.player.badges.core.GradientTextKt;

import kotlin.jvm.functions.Function2;

public final class GradientTextContent implements Function2 {
    public final String text;
    public final Brush brush;
    public final Modifier modifier;
    /**
     * fontSize, letterSpacing and lineHeight are raw longs, passed unchanged, so none of them can
     * be null.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    /**
     * textAlign is a plain int, like maxLines, and is forwarded as is without range checks.
     */
    public final int textAlign;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    public final int maxLines;
    /**
     * changed and defaults are not read here. They reach the target ahead of the caller's own int.
     */
    public final int changed;
    public final int defaults;

    public GradientTextContent(String text, Brush brush, Modifier modifier, long fontSize, FontWeight fontWeight, int textAlign, FontFamily fontFamily, long letterSpacing, long lineHeight, int maxLines, int changed, int defaults) {
        this.text = text;
        this.brush = brush;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.textAlign = textAlign;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, and p2 is unboxed, so a null p2 throws NullPointerException
        // before the target runs.
        return GradientTextKt.restartGradientText(this.text, this.brush, this.modifier, this.fontSize, this.fontWeight, this.textAlign, this.fontFamily, this.letterSpacing, this.lineHeight, this.maxLines, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
    }
}
