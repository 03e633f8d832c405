/*
 * Draws a block-meter logo as colored rectangles on a 4 by 8 grid, with gaps a quarter of a block
 * wide. FLAC_BLOCKS lists only the filled cells. FlacLogo sizes a Canvas from the grid's aspect
 * ratio and places each block by its column and row.
 */
package com.player.badges.icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.player.badges.theme.BadgeColors

/**
 * Row 0 is at the top of the Canvas. Each column's filled cells run down to row 7, from start rows
 * 0, 2, 1 and 4; cells not listed stay empty.
 */
private val FLAC_BLOCKS = listOf(
    // Column 0
    FlacBlock(0, 0, BadgeColors.FlacRed),
    FlacBlock(0, 1, BadgeColors.FlacRed),
    FlacBlock(0, 2, BadgeColors.FlacYellow),
    FlacBlock(0, 3, BadgeColors.FlacYellow),
    FlacBlock(0, 4, BadgeColors.FlacYellow),
    FlacBlock(0, 5, BadgeColors.FlacGreen),
    FlacBlock(0, 6, BadgeColors.FlacGreen),
    FlacBlock(0, 7, BadgeColors.FlacGreen),
    // Column 1
    FlacBlock(1, 2, BadgeColors.FlacYellow),
    FlacBlock(1, 3, BadgeColors.FlacYellow),
    FlacBlock(1, 4, BadgeColors.FlacYellow),
    FlacBlock(1, 5, BadgeColors.FlacGreen),
    FlacBlock(1, 6, BadgeColors.FlacGreen),
    FlacBlock(1, 7, BadgeColors.FlacGreen),
    // Column 2
    FlacBlock(2, 1, BadgeColors.FlacRed),
    FlacBlock(2, 2, BadgeColors.FlacYellow),
    FlacBlock(2, 3, BadgeColors.FlacYellow),
    FlacBlock(2, 4, BadgeColors.FlacYellow),
    FlacBlock(2, 5, BadgeColors.FlacGreen),
    FlacBlock(2, 6, BadgeColors.FlacGreen),
    FlacBlock(2, 7, BadgeColors.FlacGreen),
    // Column 3
    FlacBlock(3, 4, BadgeColors.FlacYellow),
    FlacBlock(3, 5, BadgeColors.FlacGreen),
    FlacBlock(3, 6, BadgeColors.FlacGreen),
    FlacBlock(3, 7, BadgeColors.FlacGreen)
)

@Composable
fun FlacLogo(modifier: Modifier = Modifier, logoSize: Dp = 10.dp) {
    val cols = 4
    val rows = 8
    val gapRatio = 0.25f
    val totalUnitsX = cols + (cols - 1) * gapRatio // 4 + 3*0.25 = 4.75
    val totalUnitsY = rows + (rows - 1) * gapRatio // 8 + 7*0.25 = 9.75

    // For the default 10 dp height, the width is 10 × 4.75 / 9.75 ≈ 4.87 dp, so blocks keep the
    // same shape on both axes.
    val logoWidth = logoSize * (totalUnitsX / totalUnitsY)

    Canvas(modifier = modifier.width(logoWidth).height(logoSize)) {
        // A unit is one block's size; gaps are gapRatio units wide.
        val unitW = size.width / totalUnitsX
        val unitH = size.height / totalUnitsY
        // The step is one block plus one gap. The last column starts at 3 × 1.25 = 3.75 units and
        // ends at 4.75, exactly the width; row 7 likewise ends at 9.75.
        val stepX = unitW * (1 + gapRatio)
        val stepY = unitH * (1 + gapRatio)

        FLAC_BLOCKS.forEach { block ->
            drawRect(
                color = block.color,
                topLeft = Offset(block.x * stepX, block.y * stepY),
                size = Size(unitW, unitH)
            )
        }
    }
}
