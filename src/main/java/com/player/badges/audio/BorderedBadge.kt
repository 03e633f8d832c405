/*
 * Wraps badge content in a Row whose children are centred vertically.
 */
package com.player.badges.audio

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.player.badges.theme.BadgeColors

/**
 * The frame of the codec badges drawn in a row: the shape clips whatever the caller's modifier
 * paints (fill, gradient) and a 1 dp border follows it.
 */
@Composable
internal fun BorderedBadge(
    shape: Shape,
    modifier: Modifier = Modifier,
    borderColor: Color = BadgeColors.neutral700,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip and border come before the caller's modifier. That puts the caller's background inside
    // the clip with the border drawn over it. The caller's padding falls inside the border.
    Row(
        modifier = Modifier
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
