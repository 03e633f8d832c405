/*
 * Draws a DTS badge: a 20dp-high BorderedBadge in the small badge shape, filled with a vertical
 * neutral800-to-black gradient, showing the lowercase italic text "dts" painted with a
 * white-to-neutral400 gradient. As a RowScope extension it can only be called inside a Row.
 */
package com.player.badges.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.core.GradientText
import com.player.badges.core.verticalGradientBrush
import com.player.badges.theme.BadgeColors
import com.player.badges.theme.BadgeShapes
import com.player.badges.theme.BadgeTheme

@Composable
internal fun RowScope.DtsBadge() {
    val shape = BadgeShapes.small
    val theme = BadgeTheme.palette
    // Same light-surface test as the Dolby badge: luminance above 0.5 selects neutral500 for the
    // border, otherwise neutral400.
    val isLightTheme = theme.surfaceBackground.luminance() > 0.5f

    // The background comes before the padding in the modifier chain, so the gradient fills the
    // padded area as well as the text area.
    BorderedBadge(
        shape = shape,
        borderColor = if (isLightTheme)
            BadgeColors.neutral500
        else
            BadgeColors.neutral400,
        modifier = Modifier
            .height(20.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        BadgeColors.neutral800,
                        BadgeColors.black
                    )
                )
            )
            .padding(horizontal = 3.dp, vertical = 2.dp)
    ) {
        // Negative letter spacing packs the three letters tightly together, and the text gradient
        // runs from white down to neutral400.
        GradientText(
            text = "dts",
            brush = verticalGradientBrush(
                BadgeColors.white,
                BadgeColors.neutral400,
                16f
            ),
            fontSize = 10.sp,
            fontWeight = FontWeight.Black,
            letterSpacing = (-0.5).sp,
            fontStyle = FontStyle.Italic,
        )
    }
}
