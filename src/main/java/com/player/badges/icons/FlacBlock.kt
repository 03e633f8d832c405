/*
 * Holds one logo cell: its grid column x, its row y and its fill color.
 */
package com.player.badges.icons

import androidx.compose.ui.graphics.Color

internal data class FlacBlock(val x: Int, val y: Int, val color: Color)
