/*
 * Binds player badges for audio tracks and video quality into ComposeView slots. Each public
 * function passes raw track metadata through PlayerBadgeMapper. For every view it either binds the
 * resolved content or clears the badge when the mapper returns null, so a reused view does not
 * keep an earlier track's badge. Optional views (frequency, bitrate) are left untouched when the
 * caller passes null.
 */
package com.player.badges.binding

import androidx.compose.ui.platform.ComposeView
import com.player.badges.mapper.PlayerBadgeContent
import com.player.badges.mapper.PlayerBitrateBadgeContent
import com.player.badges.mapper.PlayerBadgeMapper
import com.player.badges.mapper.PlayerMetricBadgeContent
import com.player.badges.video.ResolutionBadgeType

/**
 * Language, codec and channel views are required and always end up bound or cleared. Frequency and
 * bitrate are handled only when their views are supplied. Each badge is resolved on its own, so
 * one missing value never affects another.
 */
fun bindAudioTrackBadges(
    cvLang: ComposeView,
    cvAudioCode: ComposeView,
    cvChannel: ComposeView,
    language: String?,
    iso3Language: String? = null,
    format: String?,
    channel: String?,
    cvFrequency: ComposeView? = null,
    cvBitrate: ComposeView? = null,
    frequency: String? = null,
    bitstreamKbps: String? = null,
    bitrateLabel: String? = null
) {
    // Falls back to the ISO 639-3 code when the language name has no badge
    val langBadge = PlayerBadgeMapper.resolveLanguageBadge(language)
        ?: PlayerBadgeMapper.resolveLanguageBadge(iso3Language)
    // Null here means neither the language name nor the ISO 639-3 code resolved to a badge.
    if (langBadge == null) {
        cvLang.clearBadge()
    } else {
        cvLang.bindBadge { PlayerBadgeContent(langBadge) }
    }
    val codecBadge = PlayerBadgeMapper.resolveAudioCodec(format)
    if (codecBadge == null) {
        cvAudioCode.clearBadge()
    } else {
        cvAudioCode.bindBadge { PlayerBadgeContent(codecBadge) }
    }
    val channelBadge = PlayerBadgeMapper.resolveChannelBadge(channel)
    if (channelBadge == null) {
        cvChannel.clearBadge()
    } else {
        cvChannel.bindBadge { PlayerBadgeContent(channelBadge) }
    }
    bindFrequencyBadge(cvFrequency, PlayerBadgeMapper.formatAudioFrequency(frequency))
    bindBitrateBadge(cvBitrate, PlayerBadgeMapper.formatAudioBitrate(bitstreamKbps, bitrateLabel))
}

/**
 * Shared by the audio and video paths. A null view means the caller has no bitrate slot, so
 * nothing is done. Null or blank text clears the badge rather than showing an empty one.
 */
private fun bindBitrateBadge(cvBitrate: ComposeView?, text: String?) {
    if (cvBitrate == null) return
    if (text.isNullOrBlank()) {
        cvBitrate.clearBadge()
    } else {
        cvBitrate.bindBadge { PlayerBitrateBadgeContent(text) }
    }
}

/**
 * Repeats the codec, channel and bitrate steps of bindAudioTrackBadges without language or
 * frequency, so a change to one path likely needs the same change here.
 */
fun bindCodecChannelBadges(
    cvAudioCode: ComposeView,
    cvChannel: ComposeView,
    format: String?,
    channel: String?,
    cvBitrate: ComposeView? = null,
    bitstreamKbps: String? = null,
    bitrateLabel: String? = null
) {
    val codecBadge = PlayerBadgeMapper.resolveAudioCodec(format)
    if (codecBadge == null) {
        cvAudioCode.clearBadge()
    } else {
        cvAudioCode.bindBadge { PlayerBadgeContent(codecBadge) }
    }
    val channelBadge = PlayerBadgeMapper.resolveChannelBadge(channel)
    if (channelBadge == null) {
        cvChannel.clearBadge()
    } else {
        cvChannel.bindBadge { PlayerBadgeContent(channelBadge) }
    }
    bindBitrateBadge(cvBitrate, PlayerBadgeMapper.formatAudioBitrate(bitstreamKbps, bitrateLabel))
}

/**
 * Same null-view and blank-text rules as bindBitrateBadge, but renders with
 * PlayerMetricBadgeContent instead of the bitrate style.
 */
private fun bindFrequencyBadge(cvFrequency: ComposeView?, text: String?) {
    if (cvFrequency == null) return
    if (text.isNullOrBlank()) {
        cvFrequency.clearBadge()
    } else {
        cvFrequency.bindBadge { PlayerMetricBadgeContent(text) }
    }
}

/**
 * Shows the fixed ORG resolution badge only when isOrg is true, otherwise clears it.
 */
fun bindOrgQualityBadge(cvQuality: ComposeView, isOrg: Boolean) {
    if (!isOrg) {
        cvQuality.clearBadge()
    } else {
        cvQuality.bindBadge { PlayerBadgeContent(ResolutionBadgeType.ORG) }
    }
}

fun bindVideoQualityBadges(
    cvQuality: ComposeView,
    cvEncode: ComposeView,
    cvFps: ComposeView,
    cvHdr: ComposeView,
    cvBitrate: ComposeView? = null,
    quality: String?,
    is265: Int,
    fps: Int,
    isHdr: Int,
    showEncode: Boolean,
    bitrate: String? = null
) {
    val qualityBadge = PlayerBadgeMapper.resolveResolutionBadge(quality)
    if (qualityBadge == null) {
        cvQuality.clearBadge()
    } else {
        cvQuality.bindBadge { PlayerBadgeContent(qualityBadge) }
    }
    // When showEncode is false the badge is cleared whatever is265 holds, so a hidden encode slot
    // never shows a leftover label.
    if (!showEncode) {
        cvEncode.clearBadge()
    } else {
        val encodeText = PlayerBadgeMapper.resolveVideoEncodeLabel(is265)
        if (encodeText == null) {
            cvEncode.clearBadge()
        } else {
            cvEncode.bindBadge { PlayerBadgeContent(encodeText) }
        }
    }
    // The video bitrate goes through formatVideoBitrate but follows the same null-view and
    // blank-text rules as the audio bitrate.
    bindBitrateBadge(cvBitrate, PlayerBadgeMapper.formatVideoBitrate(bitrate))
    val fpsBadge = PlayerBadgeMapper.resolveFpsBadge(fps)
    if (fpsBadge == null) {
        cvFps.clearBadge()
    } else {
        cvFps.bindBadge { PlayerBadgeContent(fpsBadge) }
    }
    val hdrBadge = PlayerBadgeMapper.resolveHdrBadge(isHdr)
    if (hdrBadge == null) {
        cvHdr.clearBadge()
    } else {
        cvHdr.bindBadge { PlayerBadgeContent(hdrBadge) }
    }
}
