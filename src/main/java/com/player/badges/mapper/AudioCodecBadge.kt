/*
 * Closed set of audio badge kinds, so an exhaustive when over them needs no else.
 */
package com.player.badges.mapper

import com.player.badges.audio.DolbyBadgeType

sealed class AudioCodecBadge {
    data class Dolby(val type: DolbyBadgeType) : AudioCodecBadge()
    data object Dts : AudioCodecBadge()
    data object Flac : AudioCodecBadge()
    /**
     * Carries arbitrary label text instead of a fixed badge kind.
     */
    data class Text(val label: String) : AudioCodecBadge()
}
