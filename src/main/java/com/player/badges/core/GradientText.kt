/*
 * Renders text whose glyphs are painted with a Brush instead of a solid color, and builds the
 * linear gradient brushes it is meant to use. GradientText folds its typography arguments into one
 * TextStyle that carries the brush. The helpers measure their spans in pixels from the origin: 100
 * by 100 for the diagonal brush, 100 wide for the horizontal ones and 20 tall for the vertical one
 * by default. Compose clamps linear gradients by default, so a 300px-wide label using the default
 * horizontal brush blends over its first 100px and shows the end color for the rest.
 */
package com.player.badges.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A Text composable that applies a Compose Brush (e.g. gradient) as its color.
 */
@Composable
fun GradientText(
    text: String,
    brush: Brush,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 10.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    fontStyle: FontStyle = FontStyle.Normal,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Text has no brush parameter, so the brush reaches the glyphs only through this TextStyle.
    // Null fontWeight or fontFamily and Unspecified letter spacing or line height are passed
    // through as they are, for the style to resolve.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            brush = brush,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
        )
    )
}

/** Create a diagonal (top-left → bottom-right) gradient brush. */
fun diagonalGradientBrush(topStart: Color, bottomEnd: Color): Brush = Brush.linearGradient(
    colors = listOf(topStart, bottomEnd),
    start = Offset.Zero,
    end = Offset(100f, 100f)
)

/** Create a horizontal gradient brush. */
fun horizontalGradientBrush(start: Color, end: Color, width: Float = 100f): Brush = Brush.horizontalGradient(
    colors = listOf(start, end),
    startX = 0f,
    endX = width,
)

/** Create a multi-stop horizontal gradient brush. */
fun multiStopHorizontalBrush(colors: List<Color>, width: Float = 100f): Brush = Brush.horizontalGradient(
    colors = colors,
    startX = 0f,
    endX = width,
)

/** Create a vertical gradient brush. */
fun verticalGradientBrush(top: Color, bottom: Color, height: Float = 20f): Brush = Brush.verticalGradient(
    colors = listOf(top, bottom), startY = 0f, endY = height,
)
