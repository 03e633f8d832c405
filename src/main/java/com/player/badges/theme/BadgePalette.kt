package com.player.badges.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Semantic roles for badge chrome.
 */
@Immutable
data class BadgePalette(
    val surfaceBackground: Color,
    val surfaceBorder: Color,
    val surfaceText: Color,
    val surfaceIcon: Color,
)
