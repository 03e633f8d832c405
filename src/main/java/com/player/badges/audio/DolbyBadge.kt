/*
 * Draws a Dolby audio-format badge as a 20dp-high rounded row with a 1dp border, split into a
 * white segment holding the Dolby icon and a black segment holding the format label. The
 * DolbyBadgeType passed in decides the label text, its case and letter spacing, and whether a
 * trailing "+" follows it. The border shade depends on whether the current BadgeTheme palette has
 * a light surface background.
 */
package com.player.badges.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.icons.DolbyIcon
import com.player.badges.theme.BadgeColors
import com.player.badges.theme.BadgeTheme

/**
 * DolbyBadge Component Usage Documentation
 */

/*
 * BASIC USAGE:
 * =============
 *
 * Atmos
 * DolbyBadge(DolbyBadgeType.ATMOS)
 *
 * TrueHD
 * DolbyBadge(DolbyBadgeType.TRUE_HD)
 *
 * Digital
 * DolbyBadge(DolbyBadgeType.DIGITAL)
 *
 * Digital+ (label followed by "+")
 * DolbyBadge(DolbyBadgeType.DIGITAL_PLUS)
 *
 * EAC3
 * DolbyBadge(DolbyBadgeType.EAC3)
 *
 * WITH CUSTOM MODIFIER:
 * ====================
 *
 * DolbyBadge(
 *     type = DolbyBadgeType.ATMOS,
 *     modifier = Modifier.padding(8.dp)
 * )
 */
@Composable
fun DolbyBadge(
    type: DolbyBadgeType,
    modifier: Modifier = Modifier,
) {
    // One shape serves both the clip and the border, so the two inner segment backgrounds are cut
    // to the same rounded corners the border follows.
    val shape = RoundedCornerShape(3.dp)
    val theme = BadgeTheme.palette
    // Luminance above 0.5 counts as a light surface: a white background gives 1.0 and selects
    // neutral500 for the border, while a black one gives 0.0 and selects neutral400.
    val isLightTheme = theme.surfaceBackground.luminance() > 0.5f

    Row(
        modifier = modifier
            .height(20.dp)
            .clip(shape)
            .border(
                width = 1.dp,
                color = if (isLightTheme)
                    BadgeColors.neutral500
                else BadgeColors.neutral400,
                shape = shape
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Left segment: its white background is fixed, not themed, so the icon sits on white in
        // both light and dark themes, and fillMaxHeight stretches it to the full 20dp.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(BadgeColors.white)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            DolbyIcon()
        }

        // Right segment: a fixed black background whose width grows with the label and the
        // optional plus sign.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(BadgeColors.black)
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Every type except EAC3 is upper-cased with wide 1.5sp spacing, so TRUE_HD shows
            // "TRUEHD". EAC3 keeps its label unchanged and uses tighter 0.5sp spacing.
            Text(
                text = if (type != DolbyBadgeType.EAC3)
                    type.label.uppercase()
                else type.label,
                color = BadgeColors.white,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = if (type == DolbyBadgeType.EAC3)
                    0.5.sp
                else 1.5.sp,
            )
            // Of the enum's entries, only DIGITAL_PLUS sets showPlus, so it reads "DIGITAL"
            // followed by this sign while DIGITAL shows the same label alone.
            if (type.showPlus) {
                // Drawn 1sp larger and at a heavier weight than the label, with 2dp of space
                // before it.
                Text(
                    text = "+",
                    modifier = Modifier.padding(start = 2.dp),
                    color = BadgeColors.white,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }
    }
}
