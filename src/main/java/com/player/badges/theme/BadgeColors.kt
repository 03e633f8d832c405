/*
 * Defines fixed ARGB colors for badges in one object: page and section backgrounds, a neutral grey
 * scale, accent hues and FLAC badge colors. BadgePalettes builds its Dark and Light surface roles
 * from the neutral scale, so editing a neutral entry shifts every badge drawn with those palettes.
 */
package com.player.badges.theme

import androidx.compose.ui.graphics.Color

/**
 * Named colors for badge display.
 *
 * Semantic background/border/text/icon roles live in [BadgePalette]; these are
 * the backing hex layer for neutrals and accents.
 */
object BadgeColors {
    // Page / showcase
    val showcaseBackground = Color(0xFF0A0A0A)
    val sectionBackground = Color(0xFF141414)
    /**
     * Alpha 0x99 (153 of 255, about 60%) makes this the only translucent entry; its RGB equals
     * neutral800, so it blends with whatever lies beneath.
     */
    val sectionBorder = Color(0x99262626)

    // Neutral / chrome
    val neutral900 = Color(0xFF171717)
    val neutral800 = Color(0xFF262626)
    /**
     * Border in the Dark palette and text in the Light palette, so a change here reaches both
     * themes.
     */
    val neutral700 = Color(0xFF404040)
    val neutral600 = Color(0xFF525252)
    val neutral500 = Color(0xFF737373)
    val neutral400 = Color(0xFFA3A3A3)
    /**
     * Serves as both the text and the icon color in the Dark palette.
     */
    val neutral300 = Color(0xFFD4D4D4)
    val neutral200 = Color(0xFFE5E5E5)

    // Accents
    val emerald500 = Color(0xFF10B981)
    val blue500 = Color(0xFF3B82F6)
    val indigo500 = Color(0xFF6366F1)
    val violet500 = Color(0xFF8B5CF6)
    val cyan500 = Color(0xFF06B6D4)
    val cyan400 = Color(0xFF22D3EE)
    val cyan300 = Color(0xFF67E8F9)
    val red500 = Color(0xFFEF4444)
    val pink500 = Color(0xFFEC4899)
    val pink400 = Color(0xFFF472B6)
    val orange500 = Color(0xFFF97316)
    val orange400 = Color(0xFFFB923C)

    // Amber–red family
    val amber500 = Color(0xFFF59E0B)
    val amber400 = Color(0xFFFBBF24)
    val amber900 = Color(0xFF78350F)
    val orange900 = Color(0xFF7C2D12)
    val red900 = Color(0xFF7F1D1D)
    val yellow200 = Color(0xFFFEF08A)
    val yellow300 = Color(0xFFFDE047)

    val purple500 = Color(0xFFA855F7)
    val purple400 = Color(0xFFC084FC)

    val slate400 = Color(0xFF94A3B8)
    val slate700 = Color(0xFF334155)
    val slate900 = Color(0xFF0F172A)

    val white = Color.White
    val black = Color.Black

    // FLAC badge colors
    val FlacRed = Color(0xFFFF0000)
    val FlacYellow = Color(0xFFFFFF00)
    val FlacGreen = Color(0xFF39B54A)
}
