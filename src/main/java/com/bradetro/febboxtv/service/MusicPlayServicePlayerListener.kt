/*
 * Relays Media3 player events to the owning MusicPlayService. It writes loading, error and
 * playback flags into the service's _uiPlaybackState flow and asks the service to recompute UI
 * state and save playback state. When the current item nears the end of the loaded playlist, it
 * triggers loading of the next page. On each item transition it launches a coroutine in the
 * service scope that reports the new media ID to the recent-plays endpoint, and on each play/pause
 * toggle it posts the current position and duration as progress. Most other callbacks only defer
 * to the Player.Listener defaults, and all state is shared through fields of the service passed to
 * the constructor.
 */
package com.bradetro.febboxtv.service

import android.util.Log
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.doRequest
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

//用于传递高级别的事件
class MusicPlayServicePlayerListener(private val service: MusicPlayService) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {

        super.onIsPlayingChanged(isPlaying)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // onPlaybackStateChanged also writes the same loading flag, so whichever callback runs
        // last decides what the UI shows.
        service._uiPlaybackState.update { it.copy(loading = isLoading) }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A null item stores C.INDEX_UNSET (-1); the paging check below then treats the whole
        // playlist as remaining.
        service.currentTrackIndex = if (mediaItem != null) service.player.currentMediaItemIndex else C.INDEX_UNSET
        Log.d("MusicPlayService", "Player.Listener - MediaItemTransition: New index ${service.currentTrackIndex}, Media ID: ${mediaItem?.mediaId}, Reason: $reason")
        // The index is stored before saving and before the UI refresh, so both read the new track
        // rather than the previous one.
        service.savePlaybackState() // Save detailed state (like current item index).
        service.updateUiPlaybackState() // Ensure UI reflects the new track.
        // 检查是否需要加载下一页
        if (service.currentSourceHasNextPage && !service.isLoadingMoreItems &&
            service.currentPlaylist.isNotEmpty() && // 确保 currentPlaylist 不为空
            (service.currentPlaylist.size - (service.currentTrackIndex + 1) < service.loadNextPageThreshold)
        ) {
            // Remaining items after the current one are size - (index + 1); with 20 items, index
            // 17 and a threshold of 3, that gives 2 < 3, so a fetch starts. The isLoadingMoreItems
            // check keeps a second transition from starting another fetch while that flag is set.
            service.fetchAndAppendNextPage() // 调用加载函数
        }
        // Runs in the service scope so the network call does not block the player callback; a null
        // item or media ID sends nothing.
        service.serviceScope.launch { mediaItem?.mediaId?.let { saveToRecent(it) } }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Log.d("MusicPlayService", "Player.Listener - PlaybackStateChanged: $playbackState")
        service.updateUiPlaybackState()
        // Saving happens only when the player is READY and meant to play; READY while paused, IDLE
        // and ENDED just refresh the UI.
        if (playbackState == Player.STATE_READY && service.player.playWhenReady) {
            // Playback is active.
            service.savePlaybackState() // Implicit save point: start of playback.
            service._uiPlaybackState.update { it.copy(loading = false) }
        } else if (playbackState == Player.STATE_BUFFERING) {
            // Player is buffering.
            service._uiPlaybackState.update { it.copy(loading = true) }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Log.d("MusicPlayService", "Player.Listener - PlayWhenReadyChanged: $playWhenReady, Reason: $reason")
        service.updateUiPlaybackState() // Critical for UI.
        service.savePlaybackState() // Implicit save point: user toggled play/pause.
        // Progress is read when the coroutine runs, so it records the position at roughly the
        // moment of the play/pause toggle.
        service.serviceScope.launch { saveProgress() }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("MusicPlayService", "Player.Listener - PlayerError: ", error)
        // Assigns the value directly instead of using update, forcing isPlaying to false whatever
        // the player last reported.
        service._uiPlaybackState.value = service._uiPlaybackState.value.copy(
            isPlaying = false,
            playbackStateConstant = service.player.playbackState,
            errorMessage = error.localizedMessage ?: "Unknown player error"
        )
        // Progress polling stops on error; nothing in this listener restarts it.
        service.stopProgressUpdates()
    }

    override fun onEvents(player: Player, events: Player.Events) {

        super.onEvents(player, events)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

        super.onAvailableCommandsChanged(availableCommands)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Timeline changes cover items being added to or removed from the player's list, so the UI
        // is recomputed to match.
        service.updateUiPlaybackState()
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

        super.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

        super.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onVolumeChanged(volume: Float) {

        super.onVolumeChanged(volume)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

        super.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

        super.onDeviceVolumeChanged(volume, muted)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

        super.onVideoSizeChanged(videoSize)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

        super.onSurfaceSizeChanged(width, height)
    }

    override fun onRenderedFirstFrame() {

        super.onRenderedFirstFrame()
    }

    override fun onCues(cueGroup: CueGroup) {

        super.onCues(cueGroup)
    }

    override fun onMetadata(metadata: Metadata) {

        super.onMetadata(metadata)
    }

    override fun onTracksChanged(tracks: Tracks) {

        super.onTracksChanged(tracks)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

        super.onTrackSelectionParametersChanged(parameters)
    }

    /**
     * Posts the current track's position and duration, both truncated to whole seconds, e.g.
     * 215500 ms becomes 215. list_id and type are sent only for list or album sources; for every
     * other source both stay null.
     */
    suspend fun saveProgress() {
        var listId: String?=null
        var type: String?=null
        // currMusicFiles is a property of another object, so Kotlin cannot smart-cast it and each
        // branch casts explicitly.
        when(service.currMusicFiles){
            is MusicFiles.MusicList -> {
                listId = (service.currMusicFiles as MusicFiles.MusicList).musicListId
                type = "list"
            }
            is MusicFiles.MusicAlbum -> {
                listId = (service.currMusicFiles as MusicFiles.MusicAlbum).musicAlbumId
                type = "album"
            }
            else->{}
        }
        // Without a current track in the UI state, no request is sent.
        service._uiPlaybackState.value.currentTrack?.let { currentTrack ->
            val progress = service.player.currentPosition
            val duration = service.player.duration
            val fid = currentTrack.fid

            // The parent share info, when present, supplies the sharer's uid and the shared fid;
            // when it is null, both parameters are null.
            val fileInfo = service.fileCommonDataSource.getFileAndParentInfo(fid!!)

            val re = HttpRequest.post("user_video_progress_submit")
                .param("fid", fid)
                .param("runtime", duration / 1000L)
                .param("list_id", listId)
                .param("type", type)
                .param("from_uid", fileInfo.parentShareFileInfo?.let { getUsefulUid(it) })
                .param("share_fid", fileInfo.parentShareFileInfo?.let { getUsefulFid(it) })
                .param("seconds", progress / 1000L)
                .getParams()
            // The response is parsed as Any and then ignored; the call is made only for its side
            // effect.
            re.doRequest<Any>()
        }
    }

    suspend fun saveToRecent(fid: String){
        // The when has no else branch, so any new MusicFiles subtype must be placed in one of the
        // two groups below before this compiles. Library, search, home, station and similar
        // sources are recorded, while lists, albums, folders, video, local, offline, empty and
        // null sources are not.
        fun canSave(): Boolean {//是否可以保存到最近播放列表里面
            val result = when(service.currMusicFiles){
                is MusicFiles.AllMusic,
                is MusicFiles.AllMusic2,
                is MusicFiles.MusicWithFiles,
                is MusicFiles.MusicRecommendLike,
                is MusicFiles.FavoriteMusic,

                is MusicFiles.AllMusicSearch,
                is MusicFiles.MusicHome,
                is MusicFiles.Single,
                is MusicFiles.MusicArtistFiles,
                is MusicFiles.MusicSoundCape,
                is MusicFiles.MusicWithJson,
                is MusicFiles.FileList,
                is MusicFiles.MusicStation -> true
                is MusicFiles.FileDirList,
                is MusicFiles.AudioList,
                is MusicFiles.MusicAlbum,
                is MusicFiles.MusicList,
                is MusicFiles.Video,
                is MusicFiles.Local,
                is MusicFiles.Empty,
                is MusicFiles.OfflineMusic,
                null -> false
            }
            return result
        }
        if (!canSave()) return //不保存就不发请求
        val fileInfo =  service.fileCommonDataSource.getFileAndParentInfo(fid)
        // Missing parent share info becomes empty strings here, unlike saveProgress, which sends
        // null.
        val re = Api.addMusicToRecent(fid, "file",
            "",
            fileInfo.parentShareFileInfo?.let { getUsefulFid(it) } ?: "",
            fileInfo.parentShareFileInfo?.let { getUsefulUid(it) } ?: "",)
        re.doRequest<Any>()
        // The recent data is refreshed only after the add request returns, so a refresh does not
        // race the write.
        service.musicRepository.refreshRecentData()//刷新最近播放数据
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Repeat mode is part of the UI state, so it is recomputed before the default handler
        // runs.
        service.updateUiPlaybackState()
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // Shuffle changes the play order, so the UI state is recomputed the same way as for repeat
        // mode.
        service.updateUiPlaybackState()
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

}
