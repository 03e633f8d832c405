/*
 * Shows a stream's video and audio details as rows of badges drawn with the dark badge palette.
 * Each composable passes raw stream values through PlayerBadgeMapper and gives the results to the
 * badge content composables. A FlowRow wraps the badges onto new lines, and the order of the calls
 * is the order they appear on screen.
 */
package com.player.badges.binding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.player.badges.mapper.PlayerBadgeContent
import com.player.badges.mapper.PlayerBadgeMapper
import com.player.badges.mapper.PlayerBitrateBadgeContent
import com.player.badges.mapper.PlayerMetricBadgeContent
import com.player.badges.theme.BadgePalettes
import com.player.badges.theme.ProvideBadgePalette
import com.player.badges.video.VideoFeatureBadgeType

/**
 * Draws badges in this order: resolution, codec, bitrate, fps, HDR, then 10-bit. showCodec
 * defaults to false when quality lowercases to "auto", so "Auto" or "AUTO" also hide the codec
 * badge. A null quality gives true.
 */
@Composable
fun VideoQualityBadgesRow(
    quality: String?,
    codecMode: Int,
    fps: Int,
    videoFormatMode: Int,
    bitrate: String? = null,
    colorBitDepth: Int = 0,
    showCodec: Boolean = quality?.lowercase() != "auto",
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
) {
    ProvideBadgePalette(BadgePalettes.Dark) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = Arrangement.Center,
        ) {
            PlayerBadgeMapper.resolveResolutionBadge(quality)?.let { badge ->
                PlayerBadgeContent(badge)
            }
            // Only the codec badge depends on showCodec. Resolution, fps and HDR are left out only
            // when the mapper returns null for them.
            if (showCodec) {
                PlayerBadgeMapper.resolveVideoEncodeLabel(codecMode)?.let { label ->
                    PlayerBadgeContent(label)
                }
            }
            // Always composed, even when bitrate is null. The mapper's formatted result goes in
            // without a null check.
            PlayerBitrateBadgeContent(
                PlayerBadgeMapper.formatVideoBitrate(bitrate),
            )
            PlayerBadgeMapper.resolveFpsBadge(fps)?.let { badge ->
                PlayerBadgeContent(badge)
            }
            PlayerBadgeMapper.resolveHdrBadge(videoFormatMode)?.let { badge ->
                PlayerBadgeContent(badge)
            }
            // A value of 1 marks 10-bit colour
            if (colorBitDepth == 1) {
                PlayerBadgeContent(VideoFeatureBadgeType.BIT_10)
            }
        }
    }
}

@Composable
fun AudioTrackBadgesRow(
    languageCode: String?,
    languageHint: String? = null,
    codecMime: String?,
    channelCount: String?,
    sampleRate: String? = null,
    bitRate: String? = null,
    explicitBitrateKbps: String? = null,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
) {
    ProvideBadgePalette(BadgePalettes.Dark) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = Arrangement.Center,
        ) {
            // languageHint is tried only when languageCode resolves to null. If both resolve to
            // null, the null goes straight to PlayerBadgeContent.
            val langBadge =
                PlayerBadgeMapper.resolveLanguageBadge(languageCode)
                    ?: PlayerBadgeMapper.resolveLanguageBadge(languageHint)
            PlayerBadgeContent(langBadge)
            PlayerBadgeContent(PlayerBadgeMapper.resolveAudioCodec(codecMime))
            PlayerBadgeMapper.resolveChannelBadge(channelCount)?.let { badge ->
                PlayerBadgeContent(badge)
            }
            // The sample-rate and bitrate badges are always composed. Whatever the formatters
            // return for null input is passed through.
            PlayerMetricBadgeContent(
                PlayerBadgeMapper.formatAudioFrequency(sampleRate),
            )
            PlayerBitrateBadgeContent(
                PlayerBadgeMapper.formatAudioBitrate(
                    bitRate,
                    explicitBitrateKbps,
                ),
            )
        }
    }
}

/**
 * Draws one codec badge using the same mapping as the audio row. It sets its own dark palette, so
 * it can be placed outside either row.
 */
@Composable
fun AudioCodecBadgeContent(
    codecMime: String?,
    modifier: Modifier = Modifier,
) {
    ProvideBadgePalette(BadgePalettes.Dark) {
        PlayerBadgeContent(
            PlayerBadgeMapper.resolveAudioCodec(codecMime),
            modifier,
        )
    }
}
