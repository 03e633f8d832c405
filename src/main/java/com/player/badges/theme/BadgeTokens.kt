/*
 * Holds badge size constants as plain floats; each name's suffix gives the unit, dp or sp, that
 * callers must apply.
 */
package com.player.badges.theme

/**
 * Shared badge size metrics.
 */
object BadgeTokens {
    const val BADGE_HEIGHT_DP = 20f
    const val TEXT_SIZE_SP = 10f
    const val TEXT_LANGUAGE_SP = 10f
    const val TEXT_DTS_SP = 13f
    const val TEXT_FLAG_SP = 16f
    const val TEXT_EMPHASIS_SP = 12f
    const val TEXT_SUBTITLE_SP = 5f
    const val CORNER_RADIUS_DP = 3f
}
