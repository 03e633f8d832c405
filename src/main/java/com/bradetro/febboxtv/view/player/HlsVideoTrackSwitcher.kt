/*
 * Picks how a change of video quality is applied to HLS playback, and matches a pinned quality to
 * ExoPlayer-style video formats. decideQualitySwitch checks, in order: same selection, non-Exo
 * player, in-place switch on the already playing master, reload of the AUTO master, and reload of
 * the row. The AUTO row lookup, shared-file checks and playlist keys link rows through fid,
 * oss_fid or the URL without its query. matchVideoTrack and pickTrackIndex choose a track by
 * height, then by id or label text, with codec and HDR hints ranking the candidates. The remaining
 * helpers size the kept buffer and decide when a switch hint is confirmed.
 */
package com.bradetro.febboxtv.view.player

import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.utils.isOriginalStream

/**
 * Decides quality changes by **variant stream** (video track), not by row URL string.
 * AUTO → master URL; pinned quality → [matchVideoTrack] on video track groups.
 */
object HlsVideoTrackSwitcher {

    /** Default lead time in µs: buffered chunks starting closer than this to the playback position are kept when pinning. */
    const val PIN_RETAIN_DURATION_US: Long = 3_000_000L

    /** Outcome of a quality change request. */
    enum class QualitySwitchAction {
        /**
         * Returned only when isSameSelectedQuality finds the target already selected.
         */
        NOOP,
        /**
         * PIN and CLEAR are only returned when canSwitchInPlace holds; CLEAR is chosen when the
         * target is the AUTO row.
         */
        PIN,
        CLEAR,
        /** Reload the HLS master playlist of the target's AUTO row. */
        RELOAD_AUTO_MASTER,
        /** Reload the selected row's own URL. */
        RELOAD_ROW,
    }

    /**
     * The order matters. A non-Exo player always reloads the row, even when the target shares the
     * master. For Exo, an in-place switch wins over a reload, so a variant of the playing master
     * becomes PIN with no new URL.
     */
    @JvmStatic
    fun decideQualitySwitch(
        isExo: Boolean,
        playingHlsMaster: Boolean,
        list: List<DownloadUrl>?,
        current: DownloadUrl?,
        target: DownloadUrl,
    ): QualitySwitchAction {
        if (isSameSelectedQuality(current, target, list)) return QualitySwitchAction.NOOP
        if (!isExo) return QualitySwitchAction.RELOAD_ROW
        if (canSwitchInPlace(playingHlsMaster, current, target, list)) {
            return if (isAutoLabel(target.quality)) QualitySwitchAction.CLEAR else QualitySwitchAction.PIN
        }
        // Reached when not playing the master, or when the target is not on the same HLS file; if
        // an AUTO master exists for the target, it is loaded instead of the variant row.
        if (shouldStartOnAutoMaster(list, target)) return QualitySwitchAction.RELOAD_AUTO_MASTER
        return QualitySwitchAction.RELOAD_ROW
    }

    /**
     * Pending fields are set only when starting on the AUTO master for a non-AUTO row, so the
     * player can pin that quality once tracks are known.
     */
    data class ExoPlaybackStart(
        val url: String,
        val playingHlsMaster: Boolean,
        val pendingQuality: String?,
        val pendingPreferHevc: Boolean = false,
        val pendingPreferHdr: Boolean = false,
    )

    /**
     * Same pending pin as ExoPlaybackStart, without the URL, for callers that only need the pin.
     */
    data class ExoQualityBindings(
        val pendingQuality: String?,
        val pendingPreferHevc: Boolean = false,
        val pendingPreferHdr: Boolean = false,
    )

    /** Pending quality pin taken from [start]; empty when the row URL is forced or there is no start. */
    @JvmStatic
    fun resolveExoQualityBindings(
        forceRowUrl: Boolean,
        start: ExoPlaybackStart?,
    ): ExoQualityBindings =
        if (forceRowUrl || start == null) {
            ExoQualityBindings(pendingQuality = null)
        } else {
            ExoQualityBindings(
                pendingQuality = start.pendingQuality,
                pendingPreferHevc = start.pendingPreferHevc,
                pendingPreferHdr = start.pendingPreferHdr,
            )
        }

    /** URL to hand to Exo and whether it is the HLS master (enables pin track switching). */
    @JvmStatic
    @JvmOverloads
    fun resolveExoPlayback(
        list: List<DownloadUrl>?,
        selected: DownloadUrl?,
        forceRowUrl: Boolean = false,
    ): ExoPlaybackStart? {
        // A null selection, or a blank URL on any path, gives null rather than a start.
        selected ?: return null
        if (forceRowUrl) {
            val url = selected.download_url?.takeIf { it.isNotBlank() } ?: return null
            return ExoPlaybackStart(url, playingHlsMaster = false, pendingQuality = null)
        }
        // Non-HLS, original-stream or local rows, and rows with no matching AUTO master, play
        // their own URL without a pin.
        if (!shouldStartOnAutoMaster(list, selected)) {
            val url = selected.download_url?.takeIf { it.isNotBlank() } ?: return null
            return ExoPlaybackStart(url, playingHlsMaster = false, pendingQuality = null)
        }
        val auto = findAutoItem(list, selected) ?: return null
        val url = auto.download_url?.takeIf { it.isNotBlank() } ?: return null
        // Picking the AUTO row itself starts on the master with no pin, so adaptive selection runs
        // freely.
        val pendingQuality = if (isAutoLabel(selected.quality)) {
            null
        } else {
            selected.quality?.takeIf { it.isNotBlank() }
        }
        return ExoPlaybackStart(
            url = url,
            playingHlsMaster = true,
            pendingQuality = pendingQuality,
            pendingPreferHevc = pendingQuality != null && selected.is_265 == 1,
            pendingPreferHdr = pendingQuality != null && selected.is_hdr == 1,
        )
    }

    /**
     * One buffered media chunk: its start time in µs and whether it already has the pinned
     * quality.
     */
    data class BufferedChunk(
        val startTimeUs: Long,
        val isPinnedQuality: Boolean,
    )

    /**
     * Buffered queue size to keep when a pin happens at [playbackPositionUs]: the index of the
     * first chunk starting at least [retainDurationUs] later that is not already pinned.
     */
    @JvmStatic
    fun preferredQueueSizeWhenPinned(
        playbackPositionUs: Long,
        chunks: List<BufferedChunk>,
        retainDurationUs: Long = PIN_RETAIN_DURATION_US,
    ): Int {
        /**
         * Example with position 10,000,000 and the default lead: chunks at 11M (unpinned), 14M
         * (pinned), 16M (unpinned). Index 0 is only 1M ahead; index 1 is 4M ahead but pinned;
         * index 2 returns 2. If no chunk qualifies, the whole queue is kept.
         */
        if (chunks.isEmpty()) return 0
        for ((index, chunk) in chunks.withIndex()) {
            val durationUs = chunk.startTimeUs - playbackPositionUs
            if (durationUs >= retainDurationUs && !chunk.isPinnedQuality) {
                return index
            }
        }
        return chunks.size
    }

    /**
     * width feeds the 4K/8K match, and bitrate is read only by isSameVariant; codecs, id, label
     * and sampleMimeType feed the codec and HDR text checks.
     */
    data class VideoTrackFormat(
        val height: Int,
        val id: String?,
        val label: String?,
        val width: Int = 0,
        val codecs: String? = null,
        val hdr: Boolean = false,
        val sampleMimeType: String? = null,
        val bitrate: Int = 0,
    )

    data class VideoTrackGroupInfo(
        val selected: Boolean,
        val formats: List<VideoTrackFormat>,
    )

    /**
     * "4K" gives 2160, "1080p" and "720 P" give 1080 and 720, "1080p HDR" gives 1080 because the
     * first digits followed by p are taken, and "HD" or blank gives null.
     */
    @JvmStatic
    fun parseHeight(quality: String?): Int? {
        val raw = quality?.trim()?.takeIf { it.isNotBlank() } ?: return null
        return when {
            raw.equals("4K", ignoreCase = true) || raw.equals("2160p", ignoreCase = true) -> 2160
            raw.equals("8K", ignoreCase = true) || raw.equals("4320p", ignoreCase = true) -> 4320
            else -> Regex("""(\d+)\s*p""", RegexOption.IGNORE_CASE).find(raw)?.groupValues?.get(1)?.toIntOrNull()
        }
    }

    /** True for the AUTO row's quality label, in any letter case. */
    @JvmStatic
    fun isAutoLabel(quality: String?): Boolean = quality.equals("AUTO", ignoreCase = true)

    /**
     * Index of the format matching [quality] by height, falling back to id/label text;
     * among candidates the codec preference decides.
     */
    @JvmStatic
    @JvmOverloads
    fun matchVideoTrack(
        formats: List<VideoTrackFormat>,
        quality: String?,
        preferHevc: Boolean? = null,
        preferHdr: Boolean? = null,
    ): Int? {
        // Null means nothing to pin: AUTO, blank quality or no formats.
        if (quality.isNullOrBlank() || isAutoLabel(quality) || formats.isEmpty()) return null
        val targetHeight = parseHeight(quality)
        if (targetHeight != null) {
            val heightMatches = formats.indices.filter { index ->
                formatMatchesQualityHeight(formats[index], targetHeight)
            }
            // The height pass returns only when pickTrackIndex finds a survivor; if codec
            // preference filters every height match out, the search falls through to text
            // matching.
            pickTrackIndex(formats, heightMatches, preferHevc, preferHdr)?.let { return it }
        }

        // Text fallback: "1080p" matches any format whose id or label, joined and lowercased,
        // contains "1080p". Unparseable qualities are matched as lowercased text.
        val normalized = quality.trim().lowercase()
        val heightToken = targetHeight?.let { "${it}p" }
        val labelMatches = formats.indices.filter { index ->
            val combined = listOfNotNull(formats[index].id, formats[index].label).joinToString(" ")
                .lowercase()
            combined.contains(normalized) || (heightToken != null && combined.contains(heightToken))
        }
        return pickTrackIndex(formats, labelMatches, preferHevc, preferHdr)
    }

    /** Where a pinned quality was found: in a selected video group first, then in any group. */
    enum class PinMatchResult {
        NOT_READY,
        MATCHED_SELECTED,
        MATCHED_UNSELECTED,
        NO_MATCH,
    }

    /**
     * Blank or AUTO counts as matched, since there is no pin to wait for. NOT_READY means no
     * groups or no selected group yet. The codec flags default to false, not null, so the filter
     * in pickTrackIndex always applies here and rejects HEVC-only and HDR formats unless they are
     * requested.
     */
    @JvmStatic
    @JvmOverloads
    fun matchPinInVideoGroups(
        groups: List<VideoTrackGroupInfo>,
        quality: String?,
        preferHevc: Boolean = false,
        preferHdr: Boolean = false,
    ): PinMatchResult {
        if (quality.isNullOrBlank() || isAutoLabel(quality)) return PinMatchResult.MATCHED_SELECTED
        if (groups.isEmpty()) return PinMatchResult.NOT_READY
        val selectedGroups = groups.filter { it.selected }
        if (selectedGroups.isEmpty()) return PinMatchResult.NOT_READY
        for (group in selectedGroups) {
            if (matchVideoTrack(group.formats, quality, preferHevc, preferHdr) != null) {
                return PinMatchResult.MATCHED_SELECTED
            }
        }
        for (group in groups) {
            if (matchVideoTrack(group.formats, quality, preferHevc, preferHdr) != null) {
                return PinMatchResult.MATCHED_UNSELECTED
            }
        }
        return PinMatchResult.NO_MATCH
    }

    /**
     * With both hints null, the first candidate in format order wins. If only one hint is null, it
     * is read as false. Ties in codecScore keep the earliest index, because maxBy replaces only on
     * a strictly greater score.
     */
    private fun pickTrackIndex(
        formats: List<VideoTrackFormat>,
        candidates: List<Int>,
        preferHevc: Boolean?,
        preferHdr: Boolean?,
    ): Int? {
        if (candidates.isEmpty()) return null
        if (preferHevc == null && preferHdr == null) return candidates.first()
        val ranked = candidates.filter { index ->
            satisfiesCodecPreference(formats[index], preferHevc == true, preferHdr == true)
        }
        if (ranked.isEmpty()) return null
        return ranked.maxBy { index ->
            codecScore(formats[index], preferHevc == true, preferHdr == true)
        }
    }

    /**
     * A format showing both HEVC and AVC markers passes either codec wish, and a format with no
     * markers passes both codec checks.
     */
    private fun satisfiesCodecPreference(
        format: VideoTrackFormat,
        preferHevc: Boolean,
        preferHdr: Boolean,
    ): Boolean {
        val hevc = formatLooksHevc(format)
        val avc = formatLooksAvc(format)
        if (preferHevc && avc && !hevc) return false
        if (!preferHevc && hevc && !avc) return false
        val hdr = formatLooksHdr(format)
        if (!preferHdr && hdr) return false
        if (preferHdr && !hdr) {
            // Accept a non-HDR format only when it carries no codec information at all.
            if (hevc || avc || !format.codecs.isNullOrBlank() || !format.sampleMimeType.isNullOrBlank()) {
                return false
            }
        }
        return true
    }

    /**
     * Ranks only formats that already passed satisfiesCodecPreference. Example with preferHevc
     * true and preferHdr false: an "hvc1" non-HDR track scores 2 + 1 = 3, and an "hvc1" HDR track
     * scores 2 - 1 = 1.
     */
    private fun codecScore(format: VideoTrackFormat, preferHevc: Boolean, preferHdr: Boolean): Int {
        var score = 0
        val hevc = formatLooksHevc(format)
        val avc = formatLooksAvc(format)
        when {
            preferHevc && hevc -> score += 2
            !preferHevc && avc -> score += 2
            preferHevc && avc -> score -= 1
            !preferHevc && hevc -> score -= 1
        }
        val hdr = formatLooksHdr(format)
        when {
            preferHdr && hdr -> score += 2
            !preferHdr && !hdr -> score += 1
            preferHdr && !hdr -> score -= 1
            !preferHdr && hdr -> score -= 1
        }
        return score
    }

    /**
     * The MIME type is checked alone, and the lowercased codecs/id/label text is checked for HEVC
     * tokens.
     */
    private fun formatLooksHevc(format: VideoTrackFormat): Boolean {
        val mime = format.sampleMimeType?.lowercase().orEmpty()
        val hay = haystack(format)
        return mime.contains("hevc") ||
            mime.contains("h265") ||
            hay.contains("hvc1") ||
            hay.contains("hev1") ||
            hay.contains("h265") ||
            hay.contains("hevc")
    }

    private fun formatLooksAvc(format: VideoTrackFormat): Boolean {
        val mime = format.sampleMimeType?.lowercase().orEmpty()
        if (mime.contains("avc")) return true
        val hay = haystack(format)
        // The plain "avc" test also catches any id or label containing those letters.
        return hay.contains("avc1") || hay.contains("avc") || hay.contains("h264")
    }

    /**
     * The explicit hdr flag wins; otherwise HDR or Dolby Vision tokens in the haystack text count.
     */
    private fun formatLooksHdr(format: VideoTrackFormat): Boolean {
        if (format.hdr) return true
        val hay = haystack(format)
        return hay.contains("hdr") || hay.contains("dvhe") || hay.contains("dvh1") || hay.contains("dolby")
    }

    /**
     * Null fields are skipped, so a format with no codecs, id or label yields an empty string, and
     * every token test is false.
     */
    private fun haystack(format: VideoTrackFormat): String =
        listOfNotNull(format.codecs, format.id, format.label).joinToString(" ").lowercase()

    // 4K and 8K also match by width or by a looser minimum height.
    private fun formatMatchesQualityHeight(format: VideoTrackFormat, targetHeight: Int): Boolean {
        // Example for a 4K target: 3840x1600 passes on height, 3840x1500 passes on width, and
        // 1920x1080 fails. Other targets need an exact height.
        if (format.height == targetHeight) return true
        return when (targetHeight) {
            2160 -> format.height >= 1600 || format.width >= 3840
            4320 -> format.height >= 3200 || format.width >= 7680
            else -> false
        }
    }

    /**
     * Blank or AUTO means no pin, so there is no pinned buffer to keep.
     */
    @JvmStatic
    fun shouldRetainBufferForPin(quality: String?): Boolean =
        !quality.isNullOrBlank() && !isAutoLabel(quality)

    /**
     * AUTO always matches, and a quality with no parseable height never does; for example,
     * 1280x720 matches "720p" but not "1080p".
     */
    @JvmStatic
    fun videoSizeMatchesQuality(width: Int, height: Int, quality: String?): Boolean {
        if (isAutoLabel(quality)) return true
        val target = parseHeight(quality) ?: return false
        return formatMatchesQualityHeight(VideoTrackFormat(height = height, width = width, id = null, label = null), target)
    }

    /**
     * A zero or negative size, seen before the first frame, is never confirmed for a fixed
     * quality.
     */
    @JvmStatic
    fun shouldConfirmSwitchHint(width: Int, height: Int, quality: String?): Boolean {
        if (isAutoLabel(quality)) return true
        if (width <= 0 || height <= 0) return false
        return videoSizeMatchesQuality(width, height, quality)
    }

    /**
     * Only in-place switches can confirm at once; reloads wait, except for AUTO, which always
     * confirms.
     */
    @JvmStatic
    fun shouldConfirmSwitchHintImmediately(
        inPlace: Boolean,
        width: Int,
        height: Int,
        quality: String?,
    ): Boolean {
        if (isAutoLabel(quality)) return true
        if (!inPlace) return false
        return shouldConfirmSwitchHint(width, height, quality)
    }

    /**
     * A null quality yields the prefix with nothing after it.
     */
    @JvmStatic
    fun switchingHint(quality: String?): String = "Switching to ${quality.orEmpty()}"

    @JvmStatic
    fun switchedHint(quality: String?): String = "Switched to ${quality.orEmpty()}"

    /**
     * True only for an HLS variant row whose AUTO master can be found in the list.
     */
    @JvmStatic
    fun shouldStartOnAutoMaster(list: List<DownloadUrl>?, target: DownloadUrl?): Boolean =
        target != null && isHlsVariantTarget(target) && findAutoItem(list, target) != null

    /**
     * Needs the master to be playing now and the target to be an HLS variant of the same file as
     * the current row.
     */
    @JvmStatic
    fun canSwitchInPlace(
        playingMaster: Boolean,
        current: DownloadUrl?,
        target: DownloadUrl?,
        list: List<DownloadUrl>?,
    ): Boolean {
        if (!playingMaster || current == null || target == null) return false
        if (!isHlsVariantTarget(target)) return false
        return sameHlsFile(current, target, list)
    }

    /**
     * Rows that are original streams or local files are excluded even when they are HLS.
     */
    private fun isHlsVariantTarget(item: DownloadUrl): Boolean =
        !item.isOriginalStream() && !item.isLocalFile() && isHlsItem(item)

    private fun idsBlank(item: DownloadUrl): Boolean =
        item.fid.isNullOrBlank() && item.oss_fid.isNullOrBlank()

    /**
     * Fallback when the rows carry no ids: if the list has exactly one HLS AUTO row and none of
     * the three has fid or oss_fid, both variant rows are treated as that file.
     */
    private fun sameHlsFile(left: DownloadUrl, right: DownloadUrl, list: List<DownloadUrl>?): Boolean {
        if (sameHlsMaster(left, right)) return true
        val autos = list.orEmpty().filter { isAutoLabel(it.quality) && isHlsItem(it) }
        if (autos.size != 1) return false
        return idsBlank(left) && idsBlank(right) && idsBlank(autos.first()) &&
            isHlsVariantTarget(left) && isHlsVariantTarget(right)
    }

    /**
     * Checks, in order, a case-insensitive fid match, a case-insensitive oss_fid match, then equal
     * playlist keys; blank ids never match.
     */
    @JvmStatic
    fun sameHlsMaster(left: DownloadUrl?, right: DownloadUrl?): Boolean {
        if (left == null || right == null) return false
        val fid1 = left.fid?.takeIf { it.isNotBlank() }
        if (fid1 != null && fid1.equals(right.fid?.takeIf { it.isNotBlank() }, ignoreCase = true)) return true
        val oss1 = left.oss_fid?.takeIf { it.isNotBlank() }
        if (oss1 != null && oss1.equals(right.oss_fid?.takeIf { it.isNotBlank() }, ignoreCase = true)) return true
        val url1 = playlistKey(left.download_url)
        val url2 = playlistKey(right.download_url)
        return url1 != null && url1 == url2
    }

    /**
     * The "m3u8" test looks at the whole URL, query included.
     */
    private fun isHlsItem(item: DownloadUrl): Boolean {
        if (item.isHls()) return true
        return item.download_url?.contains("m3u8") == true
    }

    /**
     * Example: "/v/Master.m3u8/?t=1" becomes "/v/master.m3u8" after cutting the query, lowercasing
     * and dropping the trailing slash.
     */
    private fun playlistKey(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return url.substringBefore('?')
            .trim()
            .lowercase()
            .trimEnd('/')
    }

    /**
     * Without a target, the first HLS AUTO row is returned; with one, the AUTO row on the same
     * master, or else the single id-less fallback.
     */
    @JvmStatic
    @JvmOverloads
    fun findAutoItem(
        list: List<DownloadUrl>?,
        target: DownloadUrl? = null,
    ): DownloadUrl? {
        val autos = list.orEmpty().filter { isAutoLabel(it.quality) && isHlsItem(it) }
        if (autos.isEmpty()) return null
        if (target == null) return autos.first()
        return autos.find { sameHlsMaster(it, target) } ?: singleAutoFallback(autos, target)
    }

    /**
     * Used only when the list has exactly one HLS AUTO row and neither it nor the target has ids;
     * the target must be an HLS variant or itself AUTO.
     */
    private fun singleAutoFallback(autos: List<DownloadUrl>, target: DownloadUrl): DownloadUrl? {
        if (autos.size != 1) return null
        val auto = autos.first()
        if (!idsBlank(auto) || !idsBlank(target)) return null
        if (!isHlsVariantTarget(target) && !isAutoLabel(target.quality)) return null
        return auto
    }

    /**
     * Example: two "1080p" rows with equal is_265 and is_hdr, on URLs that differ only in query,
     * count as the same. Different playlist paths never do, even with a shared fid.
     */
    private fun isSameSelectedQuality(
        current: DownloadUrl?,
        target: DownloadUrl,
        list: List<DownloadUrl>?,
    ): Boolean {
        val currentQuality = current?.quality.orEmpty()
        val targetQuality = target.quality.orEmpty()
        if (current == null || !currentQuality.equals(targetQuality, ignoreCase = true)) return false
        if (current.is_265 != target.is_265 || current.is_hdr != target.is_hdr) return false
        val currentPlaylist = playlistKey(current.download_url)
        val targetPlaylist = playlistKey(target.download_url)
        // A null key on either side skips this test and leaves the decision to the shared-file
        // checks.
        if (currentPlaylist != null && targetPlaylist != null && currentPlaylist != targetPlaylist) {
            return false
        }
        return sameHlsFile(current, target, list) || sameHlsMaster(current, target)
    }

    /**
     * Ids decide when both are present; otherwise width, height and bitrate must all be equal, so
     * two id-less formats with default zero fields count as the same.
     */
    @JvmStatic
    fun isSameVariant(chunk: VideoTrackFormat, pinned: VideoTrackFormat): Boolean {
        val chunkId = chunk.id
        val pinnedId = pinned.id
        if (!chunkId.isNullOrBlank() && !pinnedId.isNullOrBlank()) {
            return chunk.id == pinned.id
        }
        return chunk.width == pinned.width &&
            chunk.height == pinned.height &&
            chunk.bitrate == pinned.bitrate
    }
}
