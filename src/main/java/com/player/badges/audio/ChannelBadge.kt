/*
 * Maps a channel layout to badge colours and draws the label as a monospace bold TextBadge.
 */
package com.player.badges.audio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.player.badges.core.TextBadge
import com.player.badges.theme.BadgeColors
import com.player.badges.theme.BadgeTheme

/**
 * Channel layouts, from one channel up; the type picks the badge's accent, the label its text.
 */
enum class ChannelBadgeType {
    MONO,
    STEREO,
    SURROUND_3_4,
    QUAD,
    SURROUND_5,
    SURROUND_6_1,
    SURROUND_7_1,
}

/**
 * The label is shown as given and the type only chooses colours, so nothing ties the text to the
 * type.
 */
data class ChannelBadgeModel(
    val label: String,
    val type: ChannelBadgeType,
)

/**
 * Mono and stereo take the plain surface palette; each surround layout has its own accent, so
 * more channels read as a stronger colour.
 */
@Composable
fun ChannelBadge(model: ChannelBadgeModel, modifier: Modifier = Modifier) {
    val palette = BadgeTheme.palette
    /**
     * The when covers every enum value, so a new layout type will not compile until it gets a
     * colour.
     */
    val accent = when (model.type) {
        ChannelBadgeType.MONO, ChannelBadgeType.STEREO -> null
        ChannelBadgeType.SURROUND_3_4, ChannelBadgeType.QUAD -> BadgeColors.emerald500
        ChannelBadgeType.SURROUND_5 -> BadgeColors.blue500
        ChannelBadgeType.SURROUND_6_1 -> BadgeColors.indigo500
        ChannelBadgeType.SURROUND_7_1 -> BadgeColors.violet500
    }
    TextBadge(
        text = model.label,
        modifier = modifier,
        backgroundColor = accent?.copy(alpha = 0.15f) ?: palette.surfaceBackground,
        borderColor = accent?.copy(alpha = 0.6f) ?: palette.surfaceBorder,
        textColor = if (accent != null) BadgeColors.white else palette.surfaceText,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Monospace,
        letterSpacing = 0.sp,
        glowColor = accent?.copy(alpha = 0.3f),
    )
}
