package com.bradetro.febboxtv.view.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer

/**
 * Exo engine that keeps the audio track groups of the playing media, and the one selected, for
 * the audio-track dialog.
 */
@OptIn(UnstableApi::class)
open class MyIjkExo2MediaPlayer(context: Context) : IjkExo2MediaPlayer(context) {
    var audioTracks: List<Tracks.Group> = emptyList()
        private set
    var selectAudioTrack: Tracks.Group? = null
        private set

    override fun onTracksChanged(tracks: Tracks) {
        audioTracks = tracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        selectAudioTrack = audioTracks.firstOrNull { it.isSelected }
    }
}
