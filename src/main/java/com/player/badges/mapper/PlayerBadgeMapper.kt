/*
 * Turns raw media properties from a player (codec strings, channel layouts, bitrate and frequency
 * text, fps, HDR and codec flags, quality labels, language codes) into badge enums, badge models
 * or short uppercase labels. Each function is independent and keeps no state, so they can be
 * called in any order. The only shared data is the language table, built once when the object is
 * initialised. Bitrate text flows from formatAudioBitrate into formatAudioBitrateLabel, which
 * hands plain integers on to formatAudioBitrateKbps.
 */
package com.player.badges.mapper

import com.player.badges.audio.ChannelBadgeModel
import com.player.badges.audio.ChannelBadgeType
import com.player.badges.audio.DolbyBadgeType
import com.player.badges.video.FpsBadgeType
import com.player.badges.video.ResolutionBadgeType
import com.player.badges.video.VideoFeatureBadgeType

import java.util.Locale

/**
 * Maps raw media info (codec names, channel layouts, bitrates, languages, quality labels)
 * to badge models and badge type enums.
 */
object PlayerBadgeMapper {

    /**
     * Matches substrings of the lowercased format, and the first branch that matches wins. That is
     * why "eac3" is tested before the "ac3" branch, which it also contains, and why "truehd atmos"
     * yields ATMOS. Only the pcm_s24le PCM variant is recognised, and unknown or blank formats
     * give null.
     */
    fun resolveAudioCodec(format: String?): AudioCodecBadge? {
        if (format.isNullOrBlank()) return null
        val lower = format.lowercase(Locale.getDefault())
        return when {
            lower.contains("atmos") -> AudioCodecBadge.Dolby(DolbyBadgeType.ATMOS)
            lower.contains("truehd") -> AudioCodecBadge.Dolby(DolbyBadgeType.TRUE_HD)
            lower.contains("eac3") -> AudioCodecBadge.Dolby(DolbyBadgeType.EAC3)
            // This branch catches "ac3" and "ec3", so a string reaches the Digital Plus branch
            // below only if it contains neither token.
            lower.contains("ec3") || lower.contains("ac3") -> AudioCodecBadge.Dolby(DolbyBadgeType.DIGITAL)
            lower.contains("digital+") || lower.contains("digital plus") -> AudioCodecBadge.Dolby(DolbyBadgeType.DIGITAL_PLUS)
            lower.contains("dts") -> AudioCodecBadge.Dts
            lower.contains("flac") -> AudioCodecBadge.Flac
            lower.contains("aac") -> AudioCodecBadge.Text("AAC")
            lower.contains("mp3") -> AudioCodecBadge.Text("MP3")
            lower.contains("opus") -> AudioCodecBadge.Text("OPUS")
            lower.contains("vorbis") -> AudioCodecBadge.Text("VORBIS")
            lower.contains("wmav2") -> AudioCodecBadge.Text("WMA")
            lower.contains("pcm_s24le") -> AudioCodecBadge.Text("PCM")
            lower.contains("mp2") -> AudioCodecBadge.Text("MP2")
            else -> null
        }
    }

    /**
     * Two separate when chains read the same trimmed, lowercased string. One picks the label and
     * the other picks the type, so they can disagree. For example, "6" gets the label "6" but the
     * type SURROUND_5, and "2" gets the label STEREO. Any non-blank input yields a model. An
     * unknown value such as "unknown" gets the label "UNKNOWN" and the type STEREO.
     */
    fun resolveChannelBadge(channel: String?): ChannelBadgeModel? {
        if (channel.isNullOrBlank()) return null
        val ch = channel.lowercase(Locale.getDefault()).trim()
        return ChannelBadgeModel(
            label = when {
                ch.contains("7.1") -> "7.1"
                ch.contains("6.1") -> "6.1"
                ch.contains("5.1") -> "5.1"
                ch.contains("5.0") -> "5.0"
                ch.contains("3.0") -> "3.0"
                ch.contains("4.0") -> "4.0"
                ch.contains("quad") -> "Quad"
                ch.contains("mono") || ch == "1" -> "MONO"
                ch.contains("stereo") || ch == "2" || ch == "2.0" -> "STEREO"
                // Unmatched labels reuse the original trimmed text, uppercased, rather than the
                // lowercased copy.
                ch.matches(Regex("^[0-9]+(\\.[0-9]+)?$")) -> channel.trim().uppercase(Locale.getDefault())
                else -> channel.trim().uppercase(Locale.getDefault())
            },
            type = when {
                ch.contains("7.1") -> ChannelBadgeType.SURROUND_7_1
                ch.contains("6.1") -> ChannelBadgeType.SURROUND_6_1
                // A bare "6" counts as 5.1, since six channels make that layout.
                ch.contains("5.1") || ch.contains("5.0") || ch == "6" -> ChannelBadgeType.SURROUND_5
                ch.contains("3.0") || ch.contains("4.0") -> ChannelBadgeType.SURROUND_3_4
                ch.contains("quad") -> ChannelBadgeType.QUAD
                ch.contains("mono") || ch == "1" -> ChannelBadgeType.MONO
                else -> ChannelBadgeType.STEREO
            }
        )
    }

    /**
     * The label is preferred; the bitstream value is used only when the label gives null. Both
     * pass through the same parser.
     */
    fun formatAudioBitrate(bitstream: String? = null, bitrateLabel: String? = null): String? {
        val fromLabel = formatAudioBitrateLabel(bitrateLabel)
        if (fromLabel != null) return fromLabel
        return formatAudioBitrateLabel(bitstream)
    }

    /**
     * Non-positive values give null. For example, 640 gives "640K", and 1536 gives 1536/1024,
     * shown as "1.5M". A value of 320000 is first divided down to 320 by integer division and
     * gives "320K".
     */
    fun formatAudioBitrateKbps(kbps: Long): String? {
        if (kbps <= 0L) return null
        // Values this large are taken to be in bits per second
        val normalizedKbps = if (kbps >= 10_000L) kbps / 1_000L else kbps
        return when {
            normalizedKbps < 1_014L -> "${normalizedKbps}K"
            else -> String.format(Locale.getDefault(), "%.1fM", normalizedKbps.toFloat() / 1024f)
        }
    }

    /**
     * The checks run in order. First comes a bare number with a K/M suffix ("640 k" gives "640K").
     * Next come "kb/s" and "mb/s" suffixes, then a plain integer, and finally the uppercased text.
     * A non-integer kb/s value such as "640.5 kb/s" gives null.
     */
    fun formatAudioBitrateLabel(label: String?): String? {
        if (label.isNullOrBlank()) return null
        val trimmed = label.trim()
        if (trimmed.matches(Regex("(?i)^[\\d.]+\\s*[KM]$"))) {
            return trimmed.replace("\\s".toRegex(), "").uppercase(Locale.getDefault())
        }
        if (trimmed.contains("kb/s", ignoreCase = true)) {
            val num = trimmed.replace("(?i)kb/s".toRegex(), "").trim().toLongOrNull() ?: return null
            return "${num}K"
        }
        if (trimmed.contains("mb/s", ignoreCase = true)) {
            val num = trimmed.replace("(?i)mb/s".toRegex(), "").trim().toDoubleOrNull() ?: return null
            return String.format(Locale.getDefault(), "%.1fM", num)
        }
        // The return inside let leaves the whole function, so "0" gives null because
        // formatAudioBitrateKbps rejects it.
        trimmed.toLongOrNull()?.let { return formatAudioBitrateKbps(it) }
        return trimmed.uppercase(Locale.getDefault())
    }

    fun formatAudioFrequency(frequency: String?): String? {
        if (frequency.isNullOrBlank()) return null
        val f = frequency.trim()
        // "khz" must be tested before "hz", which it contains. The kHz number is kept as text, so
        // "44.1 kHz" gives "44.1KHZ".
        if (f.contains("khz", ignoreCase = true)) {
            val raw = f.replace("(?i)khz".toRegex(), "").trim()
            if (raw.isBlank()) return null
            return "${raw}KHZ"
        }
        if (f.contains("hz", ignoreCase = true)) {
            val raw = f.replace("(?i)hz".toRegex(), "").trim()
            val freqNum = raw.toDoubleOrNull() ?: return null
            // Division truncates: "44100 Hz" gives "44KHZ" and "800 Hz" gives "800HZ". Non-numeric
            // Hz text gives null.
            return if (freqNum >= 1000) "${(freqNum / 1000).toInt()}KHZ" else "${freqNum.toInt()}HZ"
        }
        // A bare integer is treated as hertz ("48000" gives "48KHZ"). Any other text is returned
        // uppercased.
        val f2 = f.toLongOrNull() ?: return f.uppercase(Locale.getDefault())
        return if (f2 >= 1000) "${f2 / 1000}KHZ" else "${f2}HZ"
    }

    fun formatVideoBitrate(bitrate: String?): String? {
        if (bitrate.isNullOrBlank()) return null
        // Em dashes and hyphens are removed anywhere in the text, not only at the ends. An input
        // made only of dashes therefore gives an empty string rather than null.
        return bitrate.trim().replace("—", "").replace("-", "").trim().uppercase(Locale.getDefault())
    }

    /**
     * Buckets by upper bound: 25 maps to FPS_30 and 50 maps to FPS_60. Zero or negative gives
     * null.
     */
    fun resolveFpsBadge(fps: Int): FpsBadgeType? {
        if (fps <= 0) return null
        return when {
            fps <= 24 -> FpsBadgeType.FPS_24
            fps <= 30 -> FpsBadgeType.FPS_30
            else -> FpsBadgeType.FPS_60
        }
    }

    fun resolveHdrBadge(isHdr: Int): VideoFeatureBadgeType? {
        // Only the value 1 means HDR; 0, 2 or any other value gives null.
        return when (isHdr) {
            1 -> VideoFeatureBadgeType.HDR
            else -> null
        }
    }

    fun resolveVideoEncodeLabel(is265: Int): String? {
        // Values other than 0 and 1 give null, so no codec label is produced.
        return when (is265) {
            0 -> "H.264"
            1 -> "H.265"
            else -> null
        }
    }

    fun resolveResolutionBadge(quality: String?): ResolutionBadgeType? {
        // The match is exact after lowercasing, with no trimming, so "1080P" matches but " 1080p"
        // does not. A null quality falls through to else. The "+" variants share the badge of
        // their base resolution.
        return when (quality?.lowercase(Locale.getDefault())) {
            "1080p" -> ResolutionBadgeType.P1080
            "2k", "2k qhd" -> ResolutionBadgeType.QHD_2K
            "4k" -> ResolutionBadgeType.UHD_4K
            "8k" -> ResolutionBadgeType.UHD_8K
            "720p", "720p+" -> ResolutionBadgeType.P720
            "1080p+" -> ResolutionBadgeType.P1080
            "480p" -> ResolutionBadgeType.P480
            "360p" -> ResolutionBadgeType.P360
            "org" -> ResolutionBadgeType.ORG
            "auto" -> ResolutionBadgeType.AUTO
            else -> null
        }
    }

    /**
     * Lookup is case-insensitive but not trimmed. A hit returns a model built with the
     * two-argument form. A miss returns the uppercased input with no flag and true as the third
     * argument.
     */
    fun resolveLanguageBadge(lang: String?): LanguageBadgeModel? {
        if (lang.isNullOrBlank()) return null
        val key = lang.lowercase(Locale.getDefault())
        return LANGUAGE_MAP[key] ?: LanguageBadgeModel("", lang.uppercase(Locale.getDefault()), true)
    }

    /**
     * Holds a flag and label pair, used here to write the language table before it is converted to
     * models.
     */
    data class LanguageEntry(val flag: String, val language: String)

    /**
     * Keys are lowercase to match the lowercased lookup. Several codes share a flag but keep
     * distinct labels, such as "fr", "fra" and "fre", while some aliases map to another code's
     * label ("zho" gives CHI, "de" gives GER). The mapValues step builds each LanguageBadgeModel
     * once, so lookups return shared instances.
     */
    private val LANGUAGE_MAP = mapOf(
        "en" to LanguageEntry("🇺🇸", "ENG"),
        "eng" to LanguageEntry("🇺🇸", "ENG"),
        "jpn" to LanguageEntry("🇯🇵", "JPN"),
        "kor" to LanguageEntry("🇰🇷", "KOR"),
        "fr" to LanguageEntry("🇫🇷", "FR"),
        "fra" to LanguageEntry("🇫🇷", "FRA"),
        "fre" to LanguageEntry("🇫🇷", "FRE"),
        "rus" to LanguageEntry("🇷🇺", "RUS"),
        "chi" to LanguageEntry("🇨🇳", "CHI"),
        "zho" to LanguageEntry("🇨🇳", "CHI"),
        "lat" to LanguageEntry("🇻🇦", "LAT"),
        "alb" to LanguageEntry("🇦🇱", "ALB"),
        "ara" to LanguageEntry("🇸🇦", "ARA"),
        "ben" to LanguageEntry("🇧🇩", "BEN"),
        "bos" to LanguageEntry("🇧🇦", "BOS"),
        "bul" to LanguageEntry("🇧🇬", "BUL"),
        "bur" to LanguageEntry("🇲🇲", "BUR"),
        "cze" to LanguageEntry("🇨🇿", "CZE"),
        "czech" to LanguageEntry("🇨🇿", "CZECH"),
        "dan" to LanguageEntry("🇩🇰", "DAN"),
        "deu" to LanguageEntry("🇩🇪", "DEU"),
        "dut" to LanguageEntry("🇳🇱", "DUT"),
        "est" to LanguageEntry("🇪🇪", "EST"),
        "fin" to LanguageEntry("🇫🇮", "FIN"),
        "ger" to LanguageEntry("🇩🇪", "GER"),
        "de" to LanguageEntry("🇩🇪", "GER"),
        "gre" to LanguageEntry("🇬🇷", "GRE"),
        "heb" to LanguageEntry("🇮🇱", "HEB"),
        "hin" to LanguageEntry("🇮🇳", "HIN"),
        "hrv" to LanguageEntry("🇭🇷", "HRV"),
        "hun" to LanguageEntry("🇭🇺", "HUN"),
        "ice" to LanguageEntry("🇮🇸", "ICE"),
        "ind" to LanguageEntry("🇮🇩", "IND"),
        "isl" to LanguageEntry("🇮🇸", "ISL"),
        "it" to LanguageEntry("🇮🇹", "IT"),
        "ita" to LanguageEntry("🇮🇹", "ITA"),
        "mal" to LanguageEntry("🇮🇳", "MAL"),
        "man" to LanguageEntry("🇨🇳", "MAN"),
        "mar" to LanguageEntry("🇮🇳", "MAR"),
        "mon" to LanguageEntry("🇲🇳", "MON"),
        "new" to LanguageEntry("🇳🇵", "NEW"),
        "nld" to LanguageEntry("🇳🇱", "NLD"),
        "nor" to LanguageEntry("🇳🇴", "NOR"),
        "nso" to LanguageEntry("🇿🇦", "NSO"),
        "pan" to LanguageEntry("🇮🇳", "PAN"),
        "per" to LanguageEntry("🇮🇷", "PER"),
        "pol" to LanguageEntry("🇵🇱", "POL"),
        "por" to LanguageEntry("🇵🇹", "POR"),
        "romanian" to LanguageEntry("🇷🇴", "ROMANIAN"),
        "ron" to LanguageEntry("🇷🇴", "RON"),
        "slo" to LanguageEntry("🇸🇰", "SLO"),
        "slovak" to LanguageEntry("🇸🇰", "SLOVAK"),
        "spa" to LanguageEntry("🇪🇸", "SPA"),
        "swa" to LanguageEntry("🇰🇪", "SWA"),
        "swe" to LanguageEntry("🇸🇪", "SWE"),
        "tai" to LanguageEntry("🇹🇭", "TAI"),
        "tha" to LanguageEntry("🇹🇭", "THA"),
        "tur" to LanguageEntry("🇹🇷", "TUR"),
        "urk" to LanguageEntry("🇺🇦", "URK"),
        "vie" to LanguageEntry("🇻🇳", "VIE"),
        "ka" to LanguageEntry("🇬🇪", "KA")
    ).mapValues { (_, e) -> LanguageBadgeModel(e.flag, e.language) }
}
