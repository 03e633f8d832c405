/*
 * Three composables wrap the TV Material3 clickable Surface as focusable cards. Each builds
 * colors, a shape, a focused-only 3.dp border and a focused scale, then passes them to Surface
 * with the caller's click handlers and content. They differ only in where colors come from. The
 * first mixes the theme color scheme with FebBoxTheme's container color, the second uses fixed
 * colors, and the third takes caller-chosen colors and shapes and switches color when selected.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ClickableSurfaceShape
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.ShapeDefaults
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.theme.FebBoxTheme

/**
 * The default focusedScale of 1.06 grows a focused card by 6%, so a 200.dp wide card draws about
 * 212.dp wide. The default no-op handlers keep the card focusable and clickable without acting.
 */
@Composable
fun CardAlphaContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {  },
    onLongClick: () -> Unit = {  },
    focusedScale: Float = 1.06f,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Unfocused colors follow MaterialTheme, but the focused container color comes from
    // FebBoxTheme.colors, so a change to either theme alters this card.
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedContainerColor = FebBoxTheme.colors.container,
        focusedContentColor = MaterialTheme.colorScheme.onBackground
    )
    val shape = ClickableSurfaceDefaults.shape(ShapeDefaults.Medium)
    // Only focusedBorder is set, so other states keep library defaults. The border shape equals
    // the surface shape so the stroke follows the same corners.
    val border = ClickableSurfaceDefaults.border(
        focusedBorder = Border(
            border = BorderStroke(3.dp, MaterialTheme.colorScheme.primary),
            shape = ShapeDefaults.Medium
        )
    )
    val scale = ClickableSurfaceDefaults.scale(
        focusedScale = focusedScale
    )
    Surface(
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        scale = scale,
        content = content
    )
}

/**
 * This is built like CardAlphaContainer, but its colors are fixed literals that ignore the theme;
 * only the focus border uses the theme primary.
 */
@Composable
fun CardBlackAlphaContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {  },
    onLongClick: () -> Unit = {  },
    focusedScale: Float = 1.06f,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Content color flips from white to black on focus along with the container change.
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = Color(0x33828282),
        contentColor = Color.White,
        focusedContainerColor = Color(0xFFF3F4F4),
        focusedContentColor = Color.Black
    )
    val shape = ClickableSurfaceDefaults.shape(ShapeDefaults.Medium)
    val border = ClickableSurfaceDefaults.border(
        focusedBorder = Border(
            border = BorderStroke(3.dp, MaterialTheme.colorScheme.primary),
            shape = ShapeDefaults.Medium
        )
    )
    val scale = ClickableSurfaceDefaults.scale(
        focusedScale = focusedScale
    )
    Surface(
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        scale = scale,
        content = content
    )
}

/**
 * Shape and borderShape are separate parameters, so changing one without the other leaves the
 * focus border off the surface outline.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {  },
    onLongClick: () -> Unit = {  },
    scale: Float = 1.06f,
    enabled: Boolean = true,
    selected: Boolean = false,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    focusBorderColor: Color = MaterialTheme.colorScheme.primary,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(ShapeDefaults.Small),
    borderShape: Shape = ShapeDefaults.Small,
    content: @Composable BoxScope.() -> Unit
) {
    // When selected is true, onSurface replaces containerColor in both the focused and unfocused
    // states, so containerColor is ignored. Content colors keep library defaults.
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = if (selected) MaterialTheme.colorScheme.onSurface else containerColor,
        focusedContainerColor = if (selected) MaterialTheme.colorScheme.onSurface else containerColor
    )

    val border = ClickableSurfaceDefaults.border(
        focusedBorder = Border(
            border = BorderStroke(3.dp, focusBorderColor),
            shape = borderShape
        )
    )
    // This is named apart from the Float parameter scale, which only supplies focusedScale.
    val surfaceScale = ClickableSurfaceDefaults.scale(
        focusedScale = scale
    )
    Surface(
        onClick = onClick,
        modifier = modifier,
        onLongClick = onLongClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        scale = surfaceScale,
        content = content
    )
}
