package com.player.badges.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.player.badges.audio.ChannelBadge
import com.player.badges.audio.ChannelBadgeModel
import com.player.badges.audio.DolbyBadge
import com.player.badges.audio.DtsBadge
import com.player.badges.audio.FlacBadge
import com.player.badges.audio.LanguageBadge
import com.player.badges.core.BitrateTextBadge
import com.player.badges.core.MetricTextBadge
import com.player.badges.core.StandardTextBadge
import com.player.badges.video.FpsBadge
import com.player.badges.video.FpsBadgeType
import com.player.badges.video.ResolutionBadge
import com.player.badges.video.ResolutionBadgeType
import com.player.badges.video.VideoFeatureBadge
import com.player.badges.video.VideoFeatureBadgeType

@Composable
fun PlayerMetricBadgeContent(label: String?, modifier: Modifier = Modifier) {
    // A null label renders nothing, so the composable emits no nodes and takes no space in the
    // row.
    val visibleLabel = label ?: return
    MetricTextBadge(visibleLabel, modifier)
}

@Composable
fun PlayerBitrateBadgeContent(label: String?, modifier: Modifier = Modifier) {
    // Kotlin smart-casts label to non-null after this line, so no local copy is needed.
    label ?: return
    BitrateTextBadge(label, modifier)
}

@Composable
fun PlayerBadgeContent(type: ResolutionBadgeType?, modifier: Modifier = Modifier) {
    // A null type means the badge is absent; nothing is drawn.
    val visibleType = type ?: return
    ResolutionBadge(visibleType, modifier)
}

@Composable
fun PlayerBadgeContent(type: FpsBadgeType?, modifier: Modifier = Modifier) {
    type ?: return
    FpsBadge(type, modifier)
}

@Composable
fun PlayerBadgeContent(type: VideoFeatureBadgeType?, modifier: Modifier = Modifier) {
    type ?: return
    VideoFeatureBadge(type, modifier)
}

@Composable
fun PlayerBadgeContent(label: String?, modifier: Modifier = Modifier) {
    val visibleLabel = label ?: return
    StandardTextBadge(visibleLabel, modifier)
}

@Composable
fun PlayerBadgeContent(badge: AudioCodecBadge?, modifier: Modifier = Modifier) {
    // Every AudioCodecBadge case is matched, so a new subtype stops this when from compiling until
    // it gets a branch here.
    when (val visibleBadge = badge ?: return) {
        AudioCodecBadge.Flac -> FlacBadge(modifier)
        AudioCodecBadge.Dts -> DtsBadge(modifier)
        is AudioCodecBadge.Dolby -> DolbyBadge(visibleBadge.type, modifier)
        is AudioCodecBadge.Text -> StandardTextBadge(visibleBadge.label, modifier)
    }
}

@Composable
fun PlayerBadgeContent(model: ChannelBadgeModel?, modifier: Modifier = Modifier) {
    val visibleModel = model ?: return
    ChannelBadge(visibleModel, modifier)
}

@Composable
fun PlayerBadgeContent(model: LanguageBadgeModel?, modifier: Modifier = Modifier) {
    val visibleModel = model ?: return
    // Without a usable flag the language is shown as plain text.
    if (visibleModel.fallbackOnly || visibleModel.flag.isBlank()) {
        // The return keeps the flag badge from also being drawn.
        StandardTextBadge(visibleModel.language, modifier)
        return
    }
    LanguageBadge(visibleModel.flag, visibleModel.language, modifier)
}
