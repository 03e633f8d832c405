/*
 * Draws a small pulse-wave line icon: a flat baseline with one up and one down spike, stroked in a
 * 10 by 10 viewport. The vector is built once on first access and reused by every BitrateWaveIcon
 * call, which draws it at 8 by 6 dp in the given tint.
 */
package com.player.badges.icons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import com.player.badges.theme.BadgeColors

/**
 * Lazy initialization builds and parses the path once, even if the composable is called many
 * times.
 */
val bitrateWaveIconVector: ImageVector by lazy { createBitrateWaveIconVector() }

private const val BITRATE_WAVE_PATH = "M0,5 L2.5,5 L3.8,1.5 L5.2,8.5 L6.5,5 L10,5"

@Composable
fun BitrateWaveIcon(modifier: Modifier = Modifier, color: Color = BadgeColors.neutral300) {
    // Icon tints the white stroke with the given color, so the stroke color set in the builder
    // does not show.
    Icon(bitrateWaveIconVector, null, modifier.width(8.dp).height(6.dp), color)
}

private fun createBitrateWaveIconVector(): ImageVector = ImageVector.Builder(
    defaultWidth = 10.dp,
    defaultHeight = 10.dp,
    viewportWidth = 10f,
    viewportHeight = 10f
).apply {
    // A y value of 5 is the baseline; the spikes reach 1.5 (up) and 8.5 (down), both inside the 0
    // to 10 viewport.
    addPath(
        pathData = PathParser().parsePathString(BITRATE_WAVE_PATH).toNodes(),
        stroke = SolidColor(Color.White),
        strokeLineWidth = 1.1f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round
    )
}.build()
