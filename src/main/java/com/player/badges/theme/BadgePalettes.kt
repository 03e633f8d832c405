package com.player.badges.theme

import androidx.compose.ui.graphics.Color

/**
 * Canonical light and dark badge palettes.
 */
object BadgePalettes {
    /** Dark palette. */
    val Dark = BadgePalette(
        surfaceBackground = BadgeColors.neutral900,
        surfaceBorder = BadgeColors.neutral700,
        surfaceText = BadgeColors.neutral300,
        surfaceIcon = BadgeColors.neutral300,
    )

    /** Light palette. */
    val Light = BadgePalette(
        surfaceBackground = Color(0xFFF3F4F4),
        surfaceBorder = BadgeColors.neutral400,
        surfaceText = BadgeColors.neutral700,
        surfaceIcon = BadgeColors.neutral600,
    )
}
