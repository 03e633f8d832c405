/*
 * Keeps HLS video on a pinned variant while the shared pin holder names a usable quality, and
 * otherwise falls back to stock adaptive behaviour. The pin index is recomputed from the holder on
 * every call, so getSelectedIndex, getSelectionReason and evaluateQueueSize follow a pin change
 * made from another thread without any reset. While pinned, the buffered queue is reduced to start
 * times plus a same-variant flag, and HlsVideoTrackSwitcher decides how many chunks to keep.
 * Shrinking decisions are logged only when their details change. The Factory builds instances with
 * fixed tuning, and a Format extension converts media3 formats into the switcher's format type.
 */
package com.bradetro.febboxtv.view.player

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.chunk.MediaChunk
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.google.common.collect.ImmutableList

/**
 * Pins HLS video selection via [HlsQualityPinHolder] and, while a pin is active, decides how much of
 * the buffered queue to keep by overriding [evaluateQueueSize].
 */
@OptIn(UnstableApi::class)
internal class HlsPinnedAdaptiveTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    minDurationForQualityIncreaseMs: Long,
    maxDurationForQualityDecreaseMs: Long,
    minDurationToRetainAfterDiscardMs: Long,
    maxWidthToDiscard: Int,
    maxHeightToDiscard: Int,
    bandwidthFraction: Float,
    bufferedFractionToLiveEdgeForQualityIncrease: Float,
    adaptationCheckpoints: List<AdaptiveTrackSelection.AdaptationCheckpoint>,
    clock: Clock,
    private val pinHolder: HlsQualityPinHolder,
) : AdaptiveTrackSelection(
    group,
    tracks,
    type,
    bandwidthMeter,
    minDurationForQualityIncreaseMs,
    maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs,
    maxWidthToDiscard,
    maxHeightToDiscard,
    bandwidthFraction,
    bufferedFractionToLiveEdgeForQualityIncrease,
    adaptationCheckpoints,
    clock,
) {

    /**
     * A resolved pin takes priority over the bandwidth-based choice; when the pin is null, the
     * adaptive index from super is returned.
     */
    override fun getSelectedIndex(): Int =
        pinnedIndex() ?: super.getSelectedIndex()

    /**
     * Listeners that read the selection reason therefore see a manual choice, not an adaptive one,
     * for as long as the pin resolves.
     */
    override fun getSelectionReason(): Int =
        if (pinnedIndex() != null) C.SELECTION_REASON_MANUAL else super.getSelectionReason()

    override fun evaluateQueueSize(
        playbackPositionUs: Long,
        queue: MutableList<out MediaChunk>,
    ): Int {
        // Resolving the pin once keeps the same index through this whole evaluation, even if the
        // holder changes mid-call.
        val pinnedIndex = pinnedIndex()
        if (pinnedIndex != null) {
            val pinnedFormat = getFormat(pinnedIndex).toHlsVideoTrackFormat()
            // For example, a queue of four chunks whose last two came from another variant maps to
            // flags true, true, false, false.
            val buffered = queue.map { chunk ->
                HlsVideoTrackSwitcher.BufferedChunk(
                    startTimeUs = chunk.startTimeUs,
                    isPinnedQuality = HlsVideoTrackSwitcher.isSameVariant(
                        chunk.trackFormat.toHlsVideoTrackFormat(),
                        pinnedFormat,
                    ),
                )
            }
            // The result is how many leading chunks of the queue survive, and the player discards
            // the rest; 3 s is the retain window passed in.
            val keep = HlsVideoTrackSwitcher.preferredQueueSizeWhenPinned(
                playbackPositionUs = playbackPositionUs,
                chunks = buffered,
                retainDurationUs = MIN_FORWARD_BUFFER_UNMATCHED_US,
            )
            // Logging only observes the decision and never changes keep.
            logPinnedQueueIfShrinking(queue, pinnedIndex, keep)
            return keep
        }
        // With no pin, the constructor thresholds and the normal adaptive discard rules apply.
        return super.evaluateQueueSize(playbackPositionUs, queue)
    }

    /**
     * Returns null when there is no pin, when shouldRetainBufferForPin rejects the label, or when
     * the matcher finds no track. Otherwise it returns an index in this selection's 0 until
     * length() range, which is the range getFormat and getSelectedIndex use.
     */
    private fun pinnedIndex(): Int? {
        val pin = pinHolder.qualityLabel
        if (!HlsVideoTrackSwitcher.shouldRetainBufferForPin(pin)) return null
        val tracks = (0 until length()).map { i -> getFormat(i).toHlsVideoTrackFormat() }
        return HlsVideoTrackSwitcher.matchVideoTrack(
            formats = tracks,
            quality = pin,
            preferHevc = pinHolder.preferHevc,
            preferHdr = pinHolder.preferHdr,
        )
    }

    /**
     * Holds the last logged signature; evaluateQueueSize runs repeatedly, so identical shrink
     * states would otherwise flood the log.
     */
    private var lastPinnedQueueLog: String? = null

    private fun logPinnedQueueIfShrinking(
        queue: MutableList<out MediaChunk>,
        pinnedIndex: Int,
        keep: Int,
    ) {
        // Nothing is being discarded; clearing the signature lets the same shrink state log again
        // if it returns later.
        if (keep >= queue.size) {
            lastPinnedQueueLog = null
            return
        }
        val pinned = getFormat(pinnedIndex).toHlsVideoTrackFormat()
        val unmatched = queue.count { chunk ->
            !HlsVideoTrackSwitcher.isSameVariant(chunk.trackFormat.toHlsVideoTrackFormat(), pinned)
        }
        // Null when every chunk matches the pin, in which case the chunk fields print as
        // "nullxnull" and "null".
        val firstMismatch = queue.firstOrNull { chunk ->
            !HlsVideoTrackSwitcher.isSameVariant(chunk.trackFormat.toHlsVideoTrackFormat(), pinned)
        }?.trackFormat
        val signature = buildString {
            append("queue pin=").append(pinHolder.qualityLabel)
            append(" size=").append(queue.size)
            append(" keep=").append(keep)
            append(" unmatched=").append(unmatched)
            append(" pinned=").append(pinned.width).append("x").append(pinned.height)
            append(" id=").append(pinned.id)
            append(" chunk=").append(firstMismatch?.width).append("x").append(firstMismatch?.height)
            append(" chunkId=").append(firstMismatch?.id)
        }
        if (signature == lastPinnedQueueLog) return
        lastPinnedQueueLog = signature
        HlsDebugLog.i(signature)
    }

    /**
     * Every selection this factory creates shares one pin holder, so a single write to the holder
     * affects all of them.
     */
    internal class Factory(
        private val pinHolder: HlsQualityPinHolder,
    ) : AdaptiveTrackSelection.Factory() {
        /**
         * Fixed tuning: 10 s of buffer is needed before switching up, only 70% of the estimated
         * bandwidth is counted, and only chunks below 1280x720 may be discarded to speed an
         * upgrade.
         */
        override fun createAdaptiveTrackSelection(
            group: TrackGroup,
            tracks: IntArray,
            type: Int,
            bandwidthMeter: BandwidthMeter,
            adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>,
        ): AdaptiveTrackSelection = HlsPinnedAdaptiveTrackSelection(
            group,
            tracks,
            type,
            bandwidthMeter,
            /* minDurationForQualityIncreaseMs= */ 10_000L,
            /* maxDurationForQualityDecreaseMs= */ 25_000L,
            /* minDurationToRetainAfterDiscardMs= */ 25_000L,
            /* maxWidthToDiscard= */ 1_279,
            /* maxHeightToDiscard= */ 719,
            /* bandwidthFraction= */ 0.7f,
            /* bufferedFractionToLiveEdgeForQualityIncrease= */ 0.75f,
            adaptationCheckpoints,
            Clock.DEFAULT,
            pinHolder,
        )
    }

    /**
     * 3_000_000 µs is 3 s.
     */
    private companion object {
        /** Forward buffer, in microseconds, passed to the pinned queue-size calculation. */
        const val MIN_FORWARD_BUFFER_UNMATCHED_US = 3_000_000L
    }
}

/**
 * HDR means a PQ (ST 2084) or HLG transfer; a missing colorInfo or transfer counts as SDR. The
 * other fields are copied as-is, so unknown values stay Format.NO_VALUE or null.
 */
@OptIn(UnstableApi::class)
internal fun Format.toHlsVideoTrackFormat(): HlsVideoTrackSwitcher.VideoTrackFormat {
    val isHdr = colorInfo?.colorTransfer?.let { transfer ->
        transfer == C.COLOR_TRANSFER_ST2084 || transfer == C.COLOR_TRANSFER_HLG
    } ?: false
    return HlsVideoTrackSwitcher.VideoTrackFormat(
        height = height,
        id = id,
        label = label,
        width = width,
        codecs = codecs,
        hdr = isHdr,
        sampleMimeType = sampleMimeType,
        bitrate = bitrate,
    )
}
