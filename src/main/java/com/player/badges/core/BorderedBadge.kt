/*
 * Draws small rounded badges that combine a border, an optional solid or brush fill and an
 * optional blurred glow, with TextBadge placing one line of text inside. TextBadge passes its
 * colours to BorderedBadge and chooses between plain and gradient text. BorderedBadge stacks an
 * optional glow layer under a clipped, bordered Row. The glow layer calls drawSoftGlow, which
 * paints a blurred rounded rectangle through the framework canvas.
 */
package com.player.badges.core

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Softens the glow so it is fainter than the colour passed in: an alpha of 1.0 draws at 0.65, and
 * 0.4 draws at 0.26.
 */
private const val GLOW_ALPHA_SCALE = 0.65f

/**
 * Line height equals the 10sp font size and font padding is off, so the text box stays as tight as
 * the glyphs inside the badge.
 */
val BadgeTextStyle: TextStyle = TextStyle(
    fontSize = 10.sp,
    lineHeight = 10.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
)

@Composable
fun BorderedBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    backgroundBrush: Brush? = null,
    borderColor: Color,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 3.dp,
    minHeight: Dp = 20.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 6.dp),
    glowColor: Color? = null,
    glowBlur: Dp = 6.dp,
    content: @Composable RowScope.() -> Unit,
) {
    // One shape is shared by the clip, border and background, so all three have matching corners.
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = modifier.defaultMinSize(minHeight = minHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (glowColor != null) {
            // The glow box comes first, so it is drawn under the Row. matchParentSize sizes it to
            // the outer Box without affecting that Box's measured size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .drawBehind {
                        drawSoftGlow(
                            scope = this,
                            glowColor = glowColor,
                            cornerRadiusPx = cornerRadius.value,
                            blurRadiusPx = glowBlur.value,
                        )
                    },
            )
        }

        // The min height is repeated here so the filled, bordered area also reaches minHeight, not
        // just the outer Box.
        val base = Modifier
            .heightIn(min = minHeight)
            .clip(shape)
            .border(borderWidth, borderColor, shape)
        // A brush wins over a colour. A transparent colour with no brush adds no background
        // modifier at all.
        val withFill = when {
            backgroundBrush != null -> base.background(backgroundBrush, shape)
            backgroundColor != Color.Transparent -> base.background(backgroundColor, shape)
            else -> base
        }

        // Padding comes after the fill, so the background and border also cover the padded area
        // around the content.
        Row(
            modifier = withFill.padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

@Composable
fun TextBadge(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    fontWeight: FontWeight? = FontWeight.Bold,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle = FontStyle.Normal,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    glowColor: Color? = null,
    backgroundBrush: Brush? = null,
    // null → textColor'ı solid render et, dolu → GradientText ile gradient.
    textBrush: Brush? = null,
) {
    // Width, corner radius, min height, padding and glow blur all keep BorderedBadge's defaults.
    BorderedBadge(
        modifier = modifier,
        backgroundColor = backgroundColor,
        backgroundBrush = backgroundBrush,
        borderColor = borderColor,
        glowColor = glowColor,
    ) {
        if (textBrush != null) {
            // The size is fixed at 10sp to match BadgeTextStyle on the solid-colour path.
            GradientText(
                text,
                textBrush,
                fontSize = 10.sp,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
            )
        } else {
            // copy keeps the 10sp size and tight line height and only overrides the caller's font
            // options.
            Text(
                text = text,
                color = textColor,
                style = BadgeTextStyle.copy(
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                ),
            )
        }
    }
}

/**
 * Paints a blurred rounded rectangle that spreads outward from the edges of the current draw area.
 * Corner and blur are taken in dp and scaled by density.
 */
private fun drawSoftGlow(
    scope: DrawScope,
    glowColor: Color,
    cornerRadiusPx: Float,
    blurRadiusPx: Float,
) {
    // Zero blur or a fully transparent colour draws nothing.
    if (blurRadiusPx <= 0f || glowColor.alpha <= 0f) return
    val tuned = glowColor.copy(alpha = glowColor.alpha * GLOW_ALPHA_SCALE)

    with(scope) {
        val cornerPx = cornerRadiusPx * density
        val blurPx = blurRadiusPx * density
        // The framework Paint is used so that a BlurMaskFilter can be attached. A new Paint is
        // built on every draw pass.
        drawIntoCanvas { canvas ->
            val paint = Paint().apply {
                isAntiAlias = true
                color = tuned.toArgb()
                // OUTER keeps only the blur outside the shape, so the glow does not tint the
                // inside of the badge.
                maskFilter = BlurMaskFilter(
                    blurPx,
                    BlurMaskFilter.Blur.OUTER,
                )
            }
            // The rectangle spans the glow box, which matches the badge bounds, so the blur
            // appears just beyond the border.
            canvas.nativeCanvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerPx,
                cornerPx,
                paint,
            )
        }
    }
}
