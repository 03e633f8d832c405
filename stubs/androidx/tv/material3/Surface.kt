// Stand-in for androidx.tv.material3 Surface (tv-material is not served): the plain Surface on
// material3's, and the clickable Surface on foundation, whose container colour, content colour,
// shape, border and scale follow the focus and press state, with Border, ClickableSurfaceShape and
// ClickableSurfaceDefaults as the callers pass them.
package androidx.tv.material3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A non-interactive surface: the scheme's surface colour behind the content. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    content: @Composable BoxScope.() -> Unit
) {
    val container = MaterialTheme.colorScheme.surface
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = shape,
        color = container,
        contentColor = contentColorFor(container)
    ) {
        Box(propagateMinConstraints = true) { content() }
    }
}

/**
 * A focusable, clickable surface. D-pad centre or Enter clicks, a long press calls onLongClick.
 * The state (disabled, pressed, focused or plain) picks the shape, colours and border, and the
 * surface scales to the state's scale.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val active = enabled && (focused || pressed)
    val targetScale = when {
        !enabled -> scale.disabledScale
        pressed -> scale.pressedScale
        focused -> scale.focusedScale
        else -> scale.scale
    }
    val currentScale by animateFloatAsState(targetScale, label = "surface scale")
    val currentShape = if (active) shape.focusedShape else shape.shape
    val container = when {
        !enabled -> colors.disabledContainerColor
        active -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        !enabled -> colors.disabledContentColor
        active -> colors.focusedContentColor
        else -> colors.contentColor
    }
    val currentBorder = if (active) border.focusedBorder else border.border
    var drawn = modifier
        .graphicsLayer {
            scaleX = currentScale
            scaleY = currentScale
        }
        .clip(currentShape)
        .background(container, currentShape)
    if (currentBorder != null) {
        // Border.inset is never read here, so the stroke always lies on the surface's own edge in
        // this stub, whereas tv-material draws the border moved by that inset.
        drawn = drawn.border(currentBorder.border, currentBorder.shape)
    }
    Box(
        modifier = drawn.combinedClickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onLongClick = onLongClick,
            onClick = onClick
        ),
        propagateMinConstraints = true
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}

/** A border stroke drawn in the given shape. */
@Immutable
class Border(
    val border: BorderStroke,
    val inset: Dp = 0.dp,
    val shape: Shape = ShapeDefaults.ExtraSmall
)

@Immutable
class ClickableSurfaceShape internal constructor(val shape: Shape, val focusedShape: Shape)

@Immutable
class ClickableSurfaceColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
)

@Immutable
class ClickableSurfaceScale internal constructor(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float
)

@Immutable
class ClickableSurfaceBorder internal constructor(val border: Border?, val focusedBorder: Border?)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = ShapeDefaults.Medium): ClickableSurfaceShape =
        ClickableSurfaceShape(shape = shape, focusedShape = shape)

    /** Unfocused: the surface colour; focused: the inverse surface; disabled: faded. */
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor)
    ): ClickableSurfaceColors = ClickableSurfaceColors(
        containerColor = containerColor,
        contentColor = contentColor,
        focusedContainerColor = focusedContainerColor,
        focusedContentColor = focusedContentColor,
        disabledContainerColor = containerColor.copy(alpha = containerColor.alpha * 0.4f),
        disabledContentColor = contentColor.copy(alpha = contentColor.alpha * 0.8f)
    )

    fun scale(focusedScale: Float = 1.1f): ClickableSurfaceScale = ClickableSurfaceScale(
        scale = 1f,
        focusedScale = focusedScale,
        pressedScale = 1f,
        disabledScale = 1f
    )

    /** No border until the surface has focus. */
    fun border(focusedBorder: Border? = null): ClickableSurfaceBorder =
        ClickableSurfaceBorder(border = null, focusedBorder = focusedBorder)
}
