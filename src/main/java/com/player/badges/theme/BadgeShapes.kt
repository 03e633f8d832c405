/*
 * Holds the badge corner shapes in one object, so each is created once and shared by every caller.
 */
package com.player.badges.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the badges: small for the tight codec marks, medium for the wider ones.
 */
object BadgeShapes {
    val small = RoundedCornerShape(2.dp)
    val medium = RoundedCornerShape(3.dp)
}
