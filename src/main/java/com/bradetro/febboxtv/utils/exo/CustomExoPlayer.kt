/*
 * Drives one ExoPlayer, created by initPlayer, and maps its state callbacks onto PlayListener
 * calls. initPlayer must run before setDataSource. Until then, and after release, every call does
 * nothing and currentPosition reads 0. release drops the player, so initPlayer can build a new
 * one.
 */
package com.bradetro.febboxtv.utils.exo

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bradetro.febboxtv.listener.PlayListener

/**
 * A media3 ExoPlayer for a single audio stream, reporting to PlayListeners.
 */
class CustomExoPlayer(private val context: Context) {
    private var player: ExoPlayer? = null
    private val listeners = ArrayList<PlayListener>()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // While waiting for data, reports how much is buffered, from 0 to 100.
                Player.STATE_BUFFERING -> listeners.forEach { it.onBuffer(bufferedPercent()) }
                // The ready state counts as fully buffered.
                Player.STATE_READY -> listeners.forEach { it.onBuffer(100f) }
                Player.STATE_ENDED -> listeners.forEach { it.onComplete() }
                else -> {}
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // One flag drives both callbacks: true means onPlay, and false means onPause, which
            // also covers stopping at the end.
            listeners.forEach { if (isPlaying) it.onPlay() else it.onPause() }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Fires on seeks and item transitions, not as a steady time tick.
            listeners.forEach { it.onPositionChanged() }
        }

        override fun onPlayerError(error: PlaybackException) {
            listeners.forEach { it.onError() }
        }
    }

    fun initPlayer() {
        // Calling this again while a player exists keeps the existing player.
        if (player == null) {
            player = ExoPlayer.Builder(context).build().also { it.addListener(playerListener) }
        }
    }

    fun registerListener(listener: PlayListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unRegisterListener(listener: PlayListener) {
        listeners.remove(listener)
    }

    /** Plays [url] from [startPosition] ms. */
    fun setDataSource(url: String?, startPosition: Long) {
        val p = player ?: return
        p.setMediaItem(MediaItem.fromUri(url ?: ""), startPosition)
        p.prepare()
        p.playWhenReady = true
        // Reported as soon as preparation is requested, before any data has arrived.
        listeners.forEach { it.onStart() }
    }

    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun start() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun seekTo(position: Long) {
        // Negative positions are clamped to 0.
        player?.seekTo(position.coerceAtLeast(0L))
    }

    fun seekTo(position: Int) {
        seekTo(position.toLong())
    }

    fun setSpeed(speed: Float) {
        // Only the speed changes; pitch stays at normal.
        player?.playbackParameters = PlaybackParameters(speed)
    }

    /** Left and right at once; ExoPlayer has one volume, the louder side is taken. */
    fun setVolume(left: Float, right: Float) {
        player?.volume = maxOf(left, right)
    }

    /** Volume as a percentage, 0 to 100. */
    fun setVolume(volume: Int) {
        // Example: 50 becomes 0.5f, and 150 is clamped to 100 and becomes 1.0f.
        player?.volume = volume.coerceIn(0, 100) / 100f
    }

    fun release() {
        // The listener is removed first, so the release reports nothing to PlayListeners.
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    private fun bufferedPercent(): Float = (player?.bufferedPercentage ?: 0).toFloat()
}
