/*
 * Shows the fixed label FLAC inside a BorderedBadge with a black fill, a neutral700 border and a
 * faint black glow at 25% alpha.
 */
package com.player.badges.audio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.player.badges.core.BorderedBadge
import com.player.badges.theme.BadgeColors

@Composable
fun FlacBadge(modifier: Modifier = Modifier) {
    BorderedBadge(
        modifier = modifier,
        backgroundColor = BadgeColors.black,
        borderColor = BadgeColors.neutral700,
        glowColor = BadgeColors.black.copy(alpha = 0.25f),
        content = { Text("FLAC") },
    )
}
