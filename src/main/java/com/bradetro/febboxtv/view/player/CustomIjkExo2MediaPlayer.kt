/*
 * Wraps an ExoPlayer-backed player so callers can pin an HLS video quality, read audio tracks and
 * get pixel-aspect-corrected video sizes. The init block installs a track selector whose adaptive
 * selection factory shares qualityPinHolder with this class. A request from setPendingVideoQuality
 * is written into that holder at once and kept as pending. Each onTracksChanged then retries it
 * through pinVideoQuality until it matches the selected group or fails. A failure clears the
 * pending request and fires onVideoPinFailed. Load start, cancel and error events are formatted
 * into one-line messages for HlsDebugLog.
 */
package com.bradetro.febboxtv.view.player

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.C.DATA_TYPE_MANIFEST
import androidx.media3.common.C.DATA_TYPE_MEDIA
import androidx.media3.common.C.DATA_TYPE_MEDIA_INITIALIZATION
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.IOException

@OptIn(UnstableApi::class)
class CustomIjkExo2MediaPlayer(context: Context) : MyIjkExo2MediaPlayer(context) {
    /**
     * Latest Tracks from onTracksChanged; it stays null until the first callback, and while null
     * pinVideoQuality stashes the request instead of matching it.
     */
    var tracks: Tracks? = null
        private set

    private var pendingVideoQuality: String? = null
    private var pendingPreferHevc: Boolean = false
    private var pendingPreferHdr: Boolean = false
    /**
     * Becomes true once a pending request is resolved or has failed, so later onTracksChanged
     * calls stop retrying it.
     */
    private var pendingVideoApplied = false

    /**
     * Passed to the track selection factory in init; applyQualityPin and clearVideoTrackOverrides
     * are the only places here that write its label and flags.
     */
    private val qualityPinHolder = HlsQualityPinHolder()

    /** 视频分辨率变化回调。 */
    private var onVideoSizeChangedListener: ((width: Int, height: Int) -> Unit)? = null

    /** 分辨率钉住失败回调。 */
    private var onVideoPinFailed: ((quality: String, preferHevc: Boolean, preferHdr: Boolean) -> Unit)? = null

    /**
     * Null until the inherited player creates mInternalPlayer; clearVideoTrackOverrides then skips
     * the parameter change but still resets the holder.
     */
    val exoPlayer: ExoPlayer?
        get() = mInternalPlayer

    init {
        // Audio prefers E-AC3, then AC3, then AAC, with no channel cap. The viewport is unbounded,
        // and mixed-MIME and non-seamless adaptation are allowed, so video may switch between
        // codecs.
        setTrackSelector(
            DefaultTrackSelector(
                context,
                DefaultTrackSelector.Parameters.Builder(context)
                    .setPreferredAudioMimeTypes(
                        MimeTypes.AUDIO_E_AC3,
                        MimeTypes.AUDIO_AC3,
                        MimeTypes.AUDIO_AAC
                    )
                    .setMaxAudioChannelCount(Int.MAX_VALUE)
                    .setViewportSize(Int.MAX_VALUE, Int.MAX_VALUE, true)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .build(),
                HlsPinnedAdaptiveTrackSelection.Factory(qualityPinHolder)
            )
        )
    }

    fun setOnVideoSizeChangedListener(listener: ((width: Int, height: Int) -> Unit)?) {
        onVideoSizeChangedListener = listener
    }

    fun setOnVideoPinFailed(listener: ((quality: String, preferHevc: Boolean, preferHdr: Boolean) -> Unit)?) {
        onVideoPinFailed = listener
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        // Tracks must be stored before applyPendingVideoQuality runs, because the pin check reads
        // this field.
        this.tracks = tracks
        applyPendingVideoQuality()
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        super.onVideoSizeChanged(eventTime, videoSize)
        // Width is scaled by the pixel aspect ratio and truncated, e.g. 720 × 1.5 gives 1080 while
        // the height stays unchanged.
        val realWidth: Int = (videoSize.width * videoSize.pixelWidthHeightRatio).toInt()
        onVideoSizeChangedListener?.invoke(realWidth, videoSize.height)
    }

    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        HlsDebugLog.i("setDataSource ${HlsDebugLog.uri(uri)}")
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        logHlsLoad("START", loadEventInfo, mediaLoadData, retryCount)
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Cancel and error events pass retry 0, so their messages never carry a retry suffix.
        logHlsLoad("CANCEL", loadEventInfo, mediaLoadData, 0)
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        logHlsLoad("ERROR ${error.javaClass.simpleName}", loadEventInfo, mediaLoadData, 0)
    }

    private fun logHlsLoad(
        event: String,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        // Only manifest, media and init loads are logged; any other data type returns before a
        // message is built.
        val kind: String = when (mediaLoadData.dataType) {
            DATA_TYPE_MANIFEST -> "manifest"
            DATA_TYPE_MEDIA -> "media"
            DATA_TYPE_MEDIA_INITIALIZATION -> "init"
            else -> return
        }
        val format: Format? = mediaLoadData.trackFormat
        // The resolution suffix, e.g. " 1920x1080", appears only when both dimensions are
        // positive; the id and retry suffixes are likewise dropped when blank or zero.
        val res = if (format != null && format.width > 0 && format.height > 0) {
            " ${format.width}${'x'}${format.height}"
        } else {
            ""
        }
        val id = format?.id?.takeIf { it.isNotBlank() }?.let { " id=$it" }.orEmpty()
        val retry = retryCount.takeIf { it > 0 }?.let { " retry=$it" }.orEmpty()
        HlsDebugLog.i("$event $kind ${HlsDebugLog.uri(loadEventInfo.uri)}$res$id$retry")
    }

    @JvmOverloads
    fun setPendingVideoQuality(
        quality: String?,
        preferHevc: Boolean = false,
        preferHdr: Boolean = false
    ) {
        pendingVideoQuality = quality
        pendingPreferHevc = preferHevc
        pendingPreferHdr = preferHdr
        // The applied flag is reset and the pin written now, so the selector can use the label
        // before any tracks arrive. A null or auto label also clears the player's video overrides
        // and size limits.
        pendingVideoApplied = false
        applyQualityPin(quality, preferHevc, preferHdr)
        if (HlsVideoTrackSwitcher.isAutoLabel(quality) || quality == null) {
            clearVideoTrackOverrides()
        }
    }

    /**
     * Returns with state unchanged when nothing is pending, the request is already applied, or no
     * tracks or video groups exist yet; the next onTracksChanged tries again. Only a false from
     * pinVideoQuality ends the request here.
     */
    private fun applyPendingVideoQuality() {
        val q = pendingVideoQuality ?: return
        if (pendingVideoApplied) return

        val trackList = tracks?.groups ?: return
        val videoGroups = trackList.filter { it.type == C.TRACK_TYPE_VIDEO }
        if (videoGroups.isEmpty()) return

        val hevc = pendingPreferHevc
        val hdr = pendingPreferHdr
        val applied = pinVideoQuality(q, hevc, hdr)
        if (!applied) {
            pendingVideoApplied = true
            pendingVideoQuality = null
            // A blank label fails silently, without calling the listener.
            if (q.isNotBlank()) {
                onVideoPinFailed?.invoke(q, hevc, hdr)
            }
        }
    }

    @JvmOverloads
    fun pinVideoQuality(
        quality: String?,
        preferHevc: Boolean = false,
        preferHdr: Boolean = false
    ): Boolean {
        if (HlsVideoTrackSwitcher.isAutoLabel(quality)) {
            clearVideoTrackOverrides()
            pendingVideoApplied = true
            pendingVideoQuality = null
            return true
        }

        val player = tracks ?: return stashPending(quality, preferHevc, preferHdr)
        val videoGroups = player.groups
            .filter { it.type == C.TRACK_TYPE_VIDEO }
        // Each video group becomes a switcher entry holding its selected flag and its formats in
        // track-index order.
        val groups = videoGroups.map { group ->
            HlsVideoTrackSwitcher.VideoTrackGroupInfo(
                selected = group.isSelected,
                formats = (0 until group.length).map { index ->
                    group.getTrackFormat(index).toHlsVideoTrackFormat()
                }
            )
        }
        val result = HlsVideoTrackSwitcher.matchPinInVideoGroups(
            groups, quality, preferHevc, preferHdr
        )
        return when (result) {
            HlsVideoTrackSwitcher.PinMatchResult.NOT_READY ->
                stashPending(quality, preferHevc, preferHdr)
            // The request is settled only when the match lies in the currently selected group.
            HlsVideoTrackSwitcher.PinMatchResult.MATCHED_SELECTED -> {
                applyQualityPin(quality, preferHevc, preferHdr)
                pendingVideoApplied = true
                pendingVideoQuality = null
                true
            }
            HlsVideoTrackSwitcher.PinMatchResult.MATCHED_UNSELECTED,
            HlsVideoTrackSwitcher.PinMatchResult.NO_MATCH ->
                false
        }
    }

    /**
     * Returns true, so callers treat a deferred request as accepted; applied stays false so
     * onTracksChanged retries it.
     */
    private fun stashPending(quality: String?, preferHevc: Boolean, preferHdr: Boolean): Boolean {
        pendingVideoQuality = quality
        pendingPreferHevc = preferHevc
        pendingPreferHdr = preferHdr
        pendingVideoApplied = false
        applyQualityPin(quality, preferHevc, preferHdr)
        return true
    }

    private fun applyQualityPin(
        quality: String?,
        preferHevc: Boolean,
        preferHdr: Boolean
    ) {
        // Null, blank and auto labels all map to null. The HEVC/HDR flags are then forced to
        // false, so no stale codec preference outlives its label.
        val nextLabel = quality?.takeIf { it.isNotBlank() && !HlsVideoTrackSwitcher.isAutoLabel(it) }
        // Logs only when the label actually changes.
        if (qualityPinHolder.qualityLabel != nextLabel) {
            HlsDebugLog.i("pin ${nextLabel ?: "AUTO"}")
        }
        if (nextLabel == null) {
            qualityPinHolder.qualityLabel = null
            qualityPinHolder.preferHevc = false
            qualityPinHolder.preferHdr = false
        } else {
            qualityPinHolder.qualityLabel = nextLabel
            qualityPinHolder.preferHevc = preferHevc
            qualityPinHolder.preferHdr = preferHdr
        }
    }

    /**
     * Resets the holder even when no player exists. Otherwise it removes video overrides and
     * widens the size bounds to 0..Int.MAX_VALUE.
     */
    fun clearVideoTrackOverrides() {
        if (qualityPinHolder.qualityLabel != null) {
            HlsDebugLog.i("pin AUTO")
        }
        qualityPinHolder.qualityLabel = null
        qualityPinHolder.preferHevc = false
        qualityPinHolder.preferHdr = false
        val player = exoPlayer ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
            .setMinVideoSize(0, 0)
            .build()
    }

    /**
     * Both audio accessors read the last stored tracks, giving an empty list or null before the
     * first onTracksChanged.
     */
    fun getAudioTracks(): List<Tracks.Group> =
        tracks?.groups?.filter { it.type == C.TRACK_TYPE_AUDIO } ?: emptyList()

    fun getSelectAudioTrack(): Tracks.Group? =
        tracks?.groups?.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
}
