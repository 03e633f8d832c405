/*
 * Builds the surface-colored text badges from the BadgeTheme palette. BitrateTextBadge wraps a row
 * holding BitrateWaveIcon and bold monospace text in BorderedBadge. MetricTextBadge hands its text
 * straight to StandardTextBadge, which passes palette colors and a monospace font to TextBadge.
 * All three badges take their background, border and text colors from the same surface palette
 * entries, so changing the palette restyles them together.
 */
package com.player.badges.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.player.badges.icons.BitrateWaveIcon
import com.player.badges.theme.BadgeTheme

/**
 * Bitrate badge — BitrateWaveIcon + text.
 */
@Composable
fun BitrateTextBadge(text: String, modifier: Modifier = Modifier) {
    // The same palette supplies the border, the background, the icon tint and the text color, so
    // the four stay consistent with one another.
    val c = BadgeTheme.palette
    // Only horizontal padding is set: 4dp before the icon and 6dp after the text.
    BorderedBadge(
        modifier = modifier,
        backgroundColor = c.surfaceBackground,
        borderColor = c.surfaceBorder,
        contentPadding = PaddingValues(start = 4.dp, end = 6.dp),
    ) {
        // The icon and text sit 3dp apart and are centered vertically against each other.
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BitrateWaveIcon(color = c.surfaceIcon)
            // Starts from the shared BadgeTextStyle and forces bold monospace, so changing digits
            // keep a steady width.
            Text(
                text = text,
                color = c.surfaceText,
                style = BadgeTextStyle.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                ),
            )
        }
    }
}

/**
 * Bold text badge for metric values.
 */
@Composable
fun MetricTextBadge(text: String, modifier: Modifier = Modifier) {
    // Passes no fontWeight, so metric badges get StandardTextBadge's default of Bold.
    StandardTextBadge(text, modifier)
}

/**
 * Standard text badge with custom weight.
 */
@Composable
fun StandardTextBadge(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = FontWeight.Bold) {
    val c = BadgeTheme.palette
    // Monospace with letterSpacing 0.sp gives every digit the same advance, matching the bitrate
    // badge's text. A null fontWeight is forwarded to TextBadge unchanged.
    TextBadge(
        text = text,
        modifier = modifier,
        backgroundColor = c.surfaceBackground,
        borderColor = c.surfaceBorder,
        textColor = c.surfaceText,
        fontWeight = fontWeight,
        fontFamily = FontFamily.Monospace,
        letterSpacing = 0.sp,
    )
}
