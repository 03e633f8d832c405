/*
 * Bundles main, subtitle and background brushes with border and glow colors into one data-class
 * value.
 */
package com.player.badges.video

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data class UltraHdStyle(
    val mainBrush: Brush,
    val subtitleBrush: Brush,
    val backgroundBrush: Brush,
    val borderColor: Color,
    val glowColor: Color
)
