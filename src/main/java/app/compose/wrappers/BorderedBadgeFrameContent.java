/*
 * Holds the full set of frame settings for a bordered badge, including a nested three-argument
 * content function, and passes them to a static function in BorderedBadgeKt each time it is
 * invoked with a Composer and an int. All fourteen fields are final and fixed at construction, so
 * repeated invocations pass identical settings. Only the two invoke arguments differ between
 * calls.
 */
package app.compose.wrappers;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import com.player.badges.core.BorderedBadgeKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

    public final class BorderedBadgeFrameContent implements Function2 {
        public final Modifier modifier;
        public final long borderColor;
        public final Brush backgroundBrush;
        public final long backgroundColor;
        public final float borderWidth;
        public final float cornerRadius;
        public final float elevation;
        public final PaddingValues contentPadding;
        /**
         * contentColor is a Color object rather than a raw long like borderColor and
         * backgroundColor, so unlike those two it can hold null.
         */
        public final Color contentColor;
        public final float textSize;
        /**
         * This class never calls content itself. It only hands the reference on to BorderedBadgeKt
         * with the other settings.
         */
        public final Function3 content;
        public final int iconRes;
        public final int style;
        public final int flags;

        public BorderedBadgeFrameContent(Modifier modifier, long borderColor, Brush backgroundBrush, long backgroundColor, float borderWidth, float cornerRadius, float elevation, PaddingValues contentPadding, Color contentColor, float textSize, Function3 content, int iconRes, int style, int flags) {
            this.modifier = modifier;
            this.borderColor = borderColor;
            this.backgroundBrush = backgroundBrush;
            this.backgroundColor = backgroundColor;
            this.borderWidth = borderWidth;
            this.cornerRadius = cornerRadius;
            this.elevation = elevation;
            this.contentPadding = contentPadding;
            this.contentColor = contentColor;
            this.textSize = textSize;
            this.content = content;
            this.iconRes = iconRes;
            this.style = style;
            this.flags = flags;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // The stored fields go first, in the same order as the target's parameters, and the
            // caller's Composer and unboxed int go last. A p1 of the wrong type or a null p2
            // throws before the target runs.
            return BorderedBadgeKt.BorderedBadge$lambda$4(this.modifier, this.borderColor, this.backgroundBrush, this.backgroundColor, this.borderWidth, this.cornerRadius, this.elevation, this.contentPadding, this.contentColor, this.textSize, this.content, this.iconRes, this.style, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
