/*
 * Renders a fixed-size logo badge: a BorderedBadge with a vertical gradient fill holds a 48×20 dp
 * canvas, on which three white outlined arcs are drawn. Every arc's position and size is a
 * fraction of the canvas size, so the shapes keep their layout relative to each other.
 */
package com.player.badges.audio

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.player.badges.core.BorderedBadge
import com.player.badges.theme.BadgeColors

@Composable
fun DtsBadge(modifier: Modifier = Modifier) {
    BorderedBadge(
        modifier = modifier,
        backgroundBrush = Brush.verticalGradient(listOf(BadgeColors.neutral800, BadgeColors.black)),
        borderColor = BadgeColors.neutral600,
    ) {
        Canvas(modifier = Modifier.size(width = 48.dp, height = 20.dp)) {
            val w = size.width
            val h = size.height
            // The stroke width is converted from dp to pixels so its thickness follows screen
            // density; it also insets the first ellipse.
            val stroke = 2.5.dp.toPx()

            // A 360° sweep closes the ellipse. Shifting it right by half the stroke and narrowing
            // it by a full stroke keeps the stroke's outer edge between 0 and 0.35w, which is 16.8
            // dp at 48 dp. The top at 0.2h (4 dp) with a height of 0.6h (12 dp) leaves a 4 dp
            // margin above and below.
            drawArc(
                color = BadgeColors.white,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = stroke),
                topLeft = Offset(stroke / 2, h * 0.2f),
                size = Size(w * 0.35f - stroke, h * 0.6f),
            )

            // Angles run clockwise from three o'clock, so starting at -90 with a 180° sweep draws
            // the right half of the ellipse, from top to bottom. It spans 0.4w to 0.65w (19.2 to
            // 31.2 dp).
            drawArc(
                color = BadgeColors.white,
                startAngle = -90f,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(width = stroke, join = StrokeJoin.Miter),
                topLeft = Offset(w * 0.4f, h * 0.2f),
                size = Size(w * 0.25f, h * 0.6f),
            )

            // The same half-ellipse, starting at 0.65w where the previous bounds end and reaching
            // 0.9w (43.2 dp).
            drawArc(
                color = BadgeColors.white,
                startAngle = -90f,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(width = stroke, join = StrokeJoin.Miter),
                topLeft = Offset(w * 0.65f, h * 0.2f),
                size = Size(w * 0.25f, h * 0.6f),
            )
        }
    }
}
