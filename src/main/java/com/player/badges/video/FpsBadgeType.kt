/*
 * Fixed frame rates a badge can show, each with its display label.
 */
package com.player.badges.video

enum class FpsBadgeType(val label: String) {
    FPS_24("24 FPS"),
    FPS_30("30 FPS"),
    FPS_60("60 FPS")
}
