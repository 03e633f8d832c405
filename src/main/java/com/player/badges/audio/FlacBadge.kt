/*
 * Draws a FLAC badge: a 20dp-high BorderedBadge in the medium shape with a black fill, holding the
 * FLAC logo and white lowercase "flac" text side by side. No border colour is passed and no theme
 * check is made, so it looks the same on light and dark surfaces. It is a RowScope extension,
 * usable only inside a Row.
 */
package com.player.badges.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.icons.FlacLogo
import com.player.badges.theme.BadgeColors
import com.player.badges.theme.BadgeShapes

@Composable
internal fun RowScope.FlacBadge() {
    val shape = BadgeShapes.medium

    // The black background receives the shape, so the fill follows the rounded corners, and the
    // padding placed after it keeps the fill under the 2dp margins.
    BorderedBadge(
        shape = shape,
        modifier = Modifier
            .height(20.dp)
            .background(BadgeColors.black, shape)
            .padding(horizontal = 2.dp)
    ) {
        // Centres the logo and text vertically and keeps a 4dp gap between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FlacLogo()
            Text(
                text = "flac",
                color = BadgeColors.white,
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = (-0.5).sp
            )
        }
    }
}
