/*
 * Draws a two-D badge: a black rounded rectangle with two white half-discs facing each other. The
 * vector is built lazily once, in a 300 by 200 viewport, and DolbyIcon draws it at 12 dp tall with
 * the same 3:2 width.
 */
package com.player.badges.icons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/**
 * The background is a 300 by 200 rectangle with 15-unit corner arcs.
 */
private const val DOLBY_BACKGROUND_PATH = "M15,0 h270 a15,15 0 0,1 15,15 v170 a15,15 0 0,1 -15,15 h-270 a15,15 0 0,1 -15,-15 v-170 a15,15 0 0,1 15,-15 z"
/**
 * The flat side is at x 72 from y 30 to 170; two curves bulge right by 70, to x 142, centred on y
 * 100.
 */
private const val DOLBY_LEFT_D_PATH = "M72,30 v140 c38.66,0 70,-31.34 70,-70 c0,-38.66 -31.34,-70 -70,-70 z"
/**
 * This is the mirror of the left D: the flat side is at x 228 and the bulge reaches x 158, leaving
 * a 16-unit gap between them.
 */
private const val DOLBY_RIGHT_D_PATH = "M228,30 v140 c-38.66,0 -70,-31.34 -70,-70 c0,-38.66 31.34,-70 70,-70 z"

val dolbyDoubleDIcon: ImageVector by lazy { createDolbyDoubleDIcon() }

private fun createDolbyDoubleDIcon(): ImageVector {
    // Paths are drawn in the order they are added, so the background must come first or it would
    // cover both Ds.
    return ImageVector.Builder(
        defaultWidth = 300.dp,
        defaultHeight = 200.dp,
        viewportWidth = 300f,
        viewportHeight = 200f
    ).apply {
        // Background
        addPath(
            pathData = PathParser().parsePathString(DOLBY_BACKGROUND_PATH).toNodes(),
            fill = SolidColor(Color.Black)
        )
        // Left D
        addPath(
            pathData = PathParser().parsePathString(DOLBY_LEFT_D_PATH).toNodes(),
            fill = SolidColor(Color.White)
        )
        // Right D
        addPath(
            pathData = PathParser().parsePathString(DOLBY_RIGHT_D_PATH).toNodes(),
            fill = SolidColor(Color.White)
        )
    }.build()
}

@Composable
fun DolbyIcon(modifier: Modifier = Modifier) {
    val iconHeight = 12.dp
    // 12 dp times 1.5 gives 18 dp, which keeps the viewport's 300:200 ratio.
    val iconWidth = iconHeight * 1.5f

    // An unspecified tint keeps the black and white fills; any other tint would color all three
    // paths the same.
    Icon(
        imageVector = dolbyDoubleDIcon,
        contentDescription = "Dolby",
        modifier = modifier
            .width(iconWidth)
            .height(iconHeight),
        tint = Color.Unspecified
    )
}
