package com.player.badges.theme

import androidx.compose.ui.graphics.Color

/**
 * Canonical light and dark badge palettes.
 */
object BadgePalettes {
    /** Dark palette. */
    val Dark = BadgePalette(
        surfaceBackground = BadgeColors.Neutral900,
        surfaceBorder = BadgeColors.Neutral700,
        surfaceText = BadgeColors.Neutral300,
        surfaceIcon = BadgeColors.Neutral300,
    )

    /** Light palette. */
    val Light = BadgePalette(
        surfaceBackground = Color(0xFFF3F4F4),
        surfaceBorder = BadgeColors.Neutral400,
        surfaceText = BadgeColors.Neutral700,
        surfaceIcon = BadgeColors.Neutral600,
    )
}
