/*
 * Draws a small badge for a video resolution type by mapping each ResolutionBadgeType to a look.
 * Most types go straight to TextBadge with one hue at set alpha levels for background, border and
 * text. UHD_4K and UHD_8K instead build an UltraHdStyle and render it through UltraHdBadge, a
 * large gradient label beside a stacked ULTRA/HD caption. Those two style builders read the theme
 * palette and pick a light or dark variant, so they must run inside a composition where BadgeTheme
 * is available.
 */
package com.player.badges.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.core.BorderedBadge
import com.player.badges.core.GradientText
import com.player.badges.core.TextBadge
import com.player.badges.core.diagonalGradientBrush
import com.player.badges.core.horizontalGradientBrush
import com.player.badges.theme.BadgeColors
import com.player.badges.theme.BadgeTheme

/**
 * Stateless Resolution Badge composable.
 */
@Composable
fun ResolutionBadge(
    type: ResolutionBadgeType,
    modifier: Modifier = Modifier
) {
    // Only the P360 branch reads this palette directly; the ultra HD style builders read the
    // palette themselves.
    val palette = BadgeTheme.palette

    when (type) {
        // P360 takes the theme's own surface colors, so it follows the light or dark palette,
        // while the other text badges use fixed hues whatever the theme.
        ResolutionBadgeType.P360 -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = palette.surfaceBackground,
            borderColor = palette.surfaceBorder,
            textColor = palette.surfaceText
        )

        // P480 through QHD_2K share one recipe: a single hue at alpha 0.1 for the background, 0.2
        // for the border and 0.85 for the text. Only the hue changes between them.
        ResolutionBadgeType.P480 -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = BadgeColors.emerald500.copy(alpha = 0.1f),
            borderColor = BadgeColors.emerald500.copy(alpha = 0.2f),
            textColor = BadgeColors.emerald500.copy(alpha = 0.85f)
        )

        // Same recipe as P480 with the blue hue.
        ResolutionBadgeType.P720 -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = BadgeColors.blue500.copy(alpha = 0.1f),
            borderColor = BadgeColors.blue500.copy(alpha = 0.2f),
            textColor = BadgeColors.blue500.copy(alpha = 0.85f)
        )

        // Same recipe with the indigo hue.
        ResolutionBadgeType.P1080 -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = BadgeColors.indigo500.copy(alpha = 0.1f),
            borderColor = BadgeColors.indigo500.copy(alpha = 0.2f),
            textColor = BadgeColors.indigo500.copy(alpha = 0.85f)
        )

        // Same recipe with the violet hue.
        ResolutionBadgeType.QHD_2K -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = BadgeColors.violet500.copy(alpha = 0.1f),
            borderColor = BadgeColors.violet500.copy(alpha = 0.2f),
            textColor = BadgeColors.violet500.copy(alpha = 0.85f)
        )

        // The label here is the literal "4K" rather than type.label, so changing the enum label
        // does not change what this badge shows.
        ResolutionBadgeType.UHD_4K -> {
            val style = ultraHd4KStyle()
            UltraHdBadge(
                text = "4K",
                mainBrush = style.mainBrush,
                subtitleBrush = style.subtitleBrush,
                backgroundBrush = style.backgroundBrush,
                borderColor = style.borderColor,
                glowColor = style.glowColor,
                modifier = modifier
            )
        }

        // Like UHD_4K but with the 8K style and the literal "8K". The style is recomputed on each
        // composition of this branch.
        ResolutionBadgeType.UHD_8K -> {
            val style = ultraHd8KStyle()
            UltraHdBadge(
                text = "8K",
                mainBrush = style.mainBrush,
                subtitleBrush = style.subtitleBrush,
                backgroundBrush = style.backgroundBrush,
                borderColor = style.borderColor,
                glowColor = style.glowColor,
                modifier = modifier
            )
        }

        // AUTO and ORG spread their letters by 1.5.sp; every other TextBadge branch keeps TextBadge's
        // default spacing.
        ResolutionBadgeType.AUTO -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = BadgeColors.cyan500.copy(alpha = 0.1f),
            borderColor = BadgeColors.cyan500.copy(alpha = 0.3f),
            textColor = BadgeColors.cyan500.copy(alpha = 0.85f),
            letterSpacing = 1.5.sp
        )

        // ORG is the only TextBadge branch here that sets a glow, a background brush and a text
        // brush. It also passes a transparent background color and a plain text color; how these
        // combine with the brushes is up to TextBadge.
        ResolutionBadgeType.ORG -> TextBadge(
            text = type.label,
            modifier = modifier,
            backgroundColor = Color.Transparent,
            borderColor = BadgeColors.pink500.copy(alpha = 0.3f),
            textColor = BadgeColors.pink400,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = 1.5.sp,
            glowColor = BadgeColors.pink500.copy(alpha = 0.15f),
            backgroundBrush = horizontalGradientBrush(
                BadgeColors.pink500.copy(alpha = 0.1f),
                BadgeColors.orange500.copy(alpha = 0.1f)
            ),
            textBrush = horizontalGradientBrush(
                BadgeColors.pink400,
                BadgeColors.orange400
            )
        )
    }
}

/**
 * Lays out the ultra HD badge: the main text at 10.sp on the left and a two-line ULTRA/HD caption
 * on the right, 4.dp apart and centred vertically. All colors come in from the caller, so the same
 * layout serves both 4K and 8K in both theme variants.
 */
@Composable
private fun UltraHdBadge(
    text: String,
    mainBrush: Brush,
    subtitleBrush: Brush,
    backgroundBrush: Brush,
    borderColor: Color,
    glowColor: Color,
    modifier: Modifier = Modifier
) {
    // Only horizontal padding is set, so the badge height comes from the row content: the 10.sp
    // main text or the two stacked 5.sp caption lines, whichever is taller.
    BorderedBadge(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 4.dp),
        backgroundBrush = backgroundBrush,
        borderColor = borderColor,
        glowColor = glowColor
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative letter spacing pulls the main glyphs closer together, in contrast to
            // the caption's positive 1.sp spacing.
            GradientText(
                text = text,
                brush = mainBrush,
                fontSize = 10.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = (-0.4).sp
            )
            // Each caption line sets its lineHeight equal to its 5.sp font size, so the two lines
            // stack tightly next to the main text.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Both caption lines share subtitleBrush, so they always match in color.
                GradientText(
                    text = "ULTRA",
                    brush = subtitleBrush,
                    fontSize = 5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                    lineHeight = 5.sp
                )
                GradientText(
                    text = "HD",
                    brush = subtitleBrush,
                    fontSize = 5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                    lineHeight = 5.sp
                )
            }
        }
    }
}

// A bright surface background means the light variant of the styles is used.
@Composable
private fun isLightBadgeTheme(): Boolean = BadgeTheme.palette.surfaceBackground.luminance() > 0.5f

/**
 * Builds a vertical gradient with two or three stops. When middle is given it is placed between
 * top and bottom, so the 4K dark call with (yellow200, orange500, amber400) yields stops
 * yellow200, amber400, orange500 from top to bottom.
 */
private fun resolutionVerticalGradient(
    top: Color,
    bottom: Color,
    middle: Color? = null
): Brush = Brush.verticalGradient(
    if (middle != null) listOf(top, middle, bottom) else listOf(top, bottom)
)

/**
 * With a surface luminance of exactly 0.5 the check is false, so the dark variant is used. In the
 * light variant the subtitle brush has the same color at both stops, so it paints a flat color
 * through the gradient API.
 */
@Composable
private fun ultraHd4KStyle(): UltraHdStyle {
    // The result depends on the current palette, so a palette change during composition can switch
    // the variant.
    return if (isLightBadgeTheme()) {
        UltraHdStyle(
            mainBrush = Brush.verticalGradient(
                listOf(Color(0xFF92400E), Color(0xFF9A3412))
            ),
            subtitleBrush = Brush.verticalGradient(
                listOf(Color(0xFF78350F), Color(0xFF78350F))
            ),
            backgroundBrush = diagonalGradientBrush(
                Color(0xFFF59E0B).copy(alpha = 0.24f),
                Color(0xFFF97316).copy(alpha = 0.18f)
            ),
            borderColor = Color(0xFFB45309).copy(alpha = 0.65f),
            glowColor = Color(0xFFF59E0B).copy(alpha = 0.10f)
        )
    } else {
        // The dark variant builds its colors from BadgeColors, using the helper for a three-stop
        // main text gradient and a two-stop subtitle gradient.
        UltraHdStyle(
            mainBrush = resolutionVerticalGradient(
                BadgeColors.yellow200,
                BadgeColors.orange500,
                BadgeColors.amber400
            ),
            subtitleBrush = resolutionVerticalGradient(
                BadgeColors.yellow200,
                BadgeColors.amber500
            ),
            backgroundBrush = diagonalGradientBrush(
                BadgeColors.amber900.copy(alpha = 0.4f),
                BadgeColors.orange900.copy(alpha = 0.2f)
            ),
            borderColor = BadgeColors.amber500.copy(alpha = 0.4f),
            glowColor = BadgeColors.amber500.copy(alpha = 0.15f)
        )
    }
}

/**
 * Follows the same light and dark split as ultraHd4KStyle, with a flat single-color subtitle brush
 * in the light variant.
 */
@Composable
private fun ultraHd8KStyle(): UltraHdStyle {
    return if (isLightBadgeTheme()) {
        UltraHdStyle(
            mainBrush = Brush.verticalGradient(
                listOf(Color(0xFF991B1B), Color(0xFF9A3412))
            ),
            subtitleBrush = Brush.verticalGradient(
                listOf(Color(0xFF7F1D1D), Color(0xFF7F1D1D))
            ),
            backgroundBrush = diagonalGradientBrush(
                Color(0xFFEF4444).copy(alpha = 0.20f),
                Color(0xFFF97316).copy(alpha = 0.15f)
            ),
            borderColor = Color(0xFFDC2626).copy(alpha = 0.62f),
            glowColor = Color(0xFFEF4444).copy(alpha = 0.10f)
        )
    } else {
        // The dark main brush lists its three stops directly in white, yellow300, red500 order,
        // which is the same result as the helper called with top white, bottom red500 and middle
        // yellow300. The glow uses a literal color rather than a BadgeColors entry.
        UltraHdStyle(
            mainBrush = Brush.verticalGradient(
                listOf(
                    BadgeColors.white,
                    BadgeColors.yellow300,
                    BadgeColors.red500
                )
            ),
            subtitleBrush = resolutionVerticalGradient(
                BadgeColors.white,
                BadgeColors.amber400
            ),
            backgroundBrush = diagonalGradientBrush(
                BadgeColors.red900.copy(alpha = 0.4f),
                BadgeColors.orange900.copy(alpha = 0.2f)
            ),
            borderColor = BadgeColors.red500.copy(alpha = 0.4f),
            glowColor = Color(0xFFFACC15).copy(alpha = 0.20f)
        )
    }
}
