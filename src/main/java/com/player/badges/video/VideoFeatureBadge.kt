/*
 * Renders a video-feature badge by mapping each VideoFeatureBadgeType constant to a fixed label
 * and set of colors, weights and brushes, then handing them to the shared TextBadge composable.
 * Nothing is remembered between calls, so the look depends only on the enum value. The caller's
 * modifier is forwarded unchanged.
 */
package com.player.badges.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.player.badges.core.TextBadge
import com.player.badges.core.diagonalGradientBrush
import com.player.badges.core.multiStopHorizontalBrush
import com.player.badges.core.verticalGradientBrush
import com.player.badges.theme.BadgeColors

/**
 * Video feature badges: HDR, 10-Bit and 12-Bit.
 */
@Composable
fun VideoFeatureBadge(type: VideoFeatureBadgeType, modifier: Modifier = Modifier) {
    // Each constant has its own branch and there is no else, so a new VideoFeatureBadgeType
    // constant needs a branch added here.
    when (type) {
        VideoFeatureBadgeType.HDR -> {
            // TextBadge receives its twelve arguments by position, so each value must stay in the
            // slot order its signature defines. HDR alone passes a specified TextUnit (2.sp) where
            // the other branches pass TextUnit.Unspecified, and it alone uses FontWeight.Black.
            TextBadge(
                "HDR",
                modifier,
                Color.Transparent,
                BadgeColors.slate400.copy(alpha = 0.5f),
                BadgeColors.white,
                FontWeight.Black,
                null,
                FontStyle.Normal,
                2.sp,
                Color.White.copy(alpha = 0.1f),
                diagonalGradientBrush(
                    BadgeColors.slate700.copy(alpha = 0.5f),
                    BadgeColors.slate900.copy(alpha = 0.8f)
                ),
                verticalGradientBrush(BadgeColors.white, BadgeColors.slate400)
            )
        }

        VideoFeatureBadgeType.BIT_10 -> {
            // Both gradients run cyan, blue, purple from left to right, and
            // Brush.horizontalGradient spaces the three stops evenly. Every stop in the first
            // gradient is at 0.1 alpha, while the second is opaque except blue at 0.85.
            TextBadge(
                "10-Bit",
                modifier,
                Color.Transparent,
                BadgeColors.blue500.copy(alpha = 0.3f),
                BadgeColors.cyan400,
                FontWeight.Bold,
                null,
                FontStyle.Normal,
                TextUnit.Unspecified,
                BadgeColors.blue500.copy(alpha = 0.15f),
                Brush.horizontalGradient(
                    listOf(
                        BadgeColors.cyan500.copy(alpha = 0.1f),
                        BadgeColors.blue500.copy(alpha = 0.1f),
                        BadgeColors.purple400.copy(alpha = 0.1f)
                    )
                ),
                Brush.horizontalGradient(
                    listOf(
                        BadgeColors.cyan400,
                        BadgeColors.blue500.copy(alpha = 0.85f),
                        BadgeColors.purple400
                    )
                )
            )
        }

        VideoFeatureBadgeType.BIT_12 -> {
            // The two multiStopHorizontalBrush lists hold the same five colors in the same order,
            // with the first list at 0.1 alpha. A color change must therefore be made in both
            // lists.
            TextBadge(
                "12-Bit",
                modifier,
                Color.Transparent,
                BadgeColors.neutral500.copy(alpha = 0.4f),
                BadgeColors.neutral300,
                FontWeight.Bold,
                null,
                FontStyle.Normal,
                TextUnit.Unspecified,
                Color.White.copy(alpha = 0.05f),
                multiStopHorizontalBrush(
                    listOf(
                        Color(0xFFF87171).copy(alpha = 0.1f), Color(0xFFFACC15).copy(alpha = 0.1f),
                        Color(0xFF4ADE80).copy(alpha = 0.1f), Color(0xFF2DD4BF).copy(alpha = 0.1f),
                        BadgeColors.purple400.copy(alpha = 0.1f)
                    )
                ),
                multiStopHorizontalBrush(
                    listOf(
                        Color(0xFFF87171), Color(0xFFFACC15), Color(0xFF4ADE80),
                        Color(0xFF2DD4BF), BadgeColors.purple400
                    )
                )
            )
        }
    }
}
