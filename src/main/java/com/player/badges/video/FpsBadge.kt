/*
 * Draws a frame-rate badge by passing the enum's label and the modifier to StandardTextBadge.
 */
package com.player.badges.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.player.badges.core.StandardTextBadge

@Composable
fun FpsBadge(type: FpsBadgeType, modifier: Modifier = Modifier) {
    StandardTextBadge(type.label, modifier)
}
