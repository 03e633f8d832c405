/*
 * Wraps one libVLC MediaPlayer built on the shared LibVLC and translates its events into
 * PlayListener calls. setDataSource loads a URL, stores the start position and starts playing; the
 * first Playing event then applies that position. The other methods pass straight through to the
 * player, converting units where libVLC differs.
 */
package com.bradetro.febboxtv.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bradetro.febboxtv.listener.PlayListener
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * A libVLC MediaPlayer on the app's LibVLC, reporting its events to PlayListeners.
 */
class VlcPlayer(context: Context) {
    private val libVLC = VLCInstance.getInstance(context)
    val mediaPlayer = MediaPlayer(libVLC)
    /**
     * registerListener keeps this list free of duplicates.
     */
    private val listeners = ArrayList<PlayListener>()
    /**
     * The pending seek in ms, or 0 when there is none. setDataSource sets it and the Playing event
     * consumes it.
     */
    private var startPosition = 0L

    init {
        mediaPlayer.setEventListener { event -> handlePlayerEvent(event) }
    }

    private fun handlePlayerEvent(event: MediaPlayer.Event) {
        // Event types not listed here, such as Stopped, reach no listener.
        when (event.type) {
            MediaPlayer.Event.Opening -> listeners.forEach { it.onStart() }
            MediaPlayer.Event.Buffering -> listeners.forEach { it.onBuffer(event.buffering) }
            MediaPlayer.Event.Playing -> {
                // The seek waits for Playing and the value is cleared at once, so resuming from a
                // pause, which fires Playing again, does not jump back.
                if (startPosition > 0) {
                    mediaPlayer.time = startPosition
                    startPosition = 0
                }
                listeners.forEach { it.onPlay() }
            }
            MediaPlayer.Event.Paused -> listeners.forEach { it.onPause() }
            MediaPlayer.Event.EndReached -> listeners.forEach { it.onComplete() }
            MediaPlayer.Event.EncounteredError -> listeners.forEach { it.onError() }
            MediaPlayer.Event.TimeChanged -> listeners.forEach { it.onPositionChanged() }
        }
    }

    fun registerListener(listener: PlayListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unRegisterListener(listener: PlayListener) {
        listeners.remove(listener)
    }

    fun attachView(layout: VLCVideoLayout, activity: Activity) {
        mediaPlayer.attachViews(layout, null, true, false)
    }

    /** Plays [url] from [position] ms; [hardwareDecode] picks the device's decoders. */
    fun setDataSource(url: String?, position: Long, hardwareDecode: Boolean) {
        val media = Media(libVLC, Uri.parse(url ?: ""))
        // With hardware decoding, the NDK MediaCodec decoder is tried first and any other decoder
        // after it.
        media.addOption(if (hardwareDecode) ":codec=mediacodec_ndk,all" else ":codec=all")
        mediaPlayer.media = media
        // The player keeps its own reference to the media, so this local reference is released
        // straight away.
        media.release()
        startPosition = position
        mediaPlayer.play()
    }

    /** Adds an audio track from [url] and selects it. */
    fun addAudioTrack(url: String?) {
        mediaPlayer.addSlave(IMedia.Slave.Type.Audio, Uri.parse(url ?: ""), true)
    }

    fun getCurrentPosition(): Long = mediaPlayer.time

    fun getDuration(): Long = mediaPlayer.length

    fun isPlaying(): Boolean = mediaPlayer.isPlaying

    fun start() {
        mediaPlayer.play()
    }

    fun pause() {
        mediaPlayer.pause()
    }

    fun stop() {
        mediaPlayer.stop()
    }

    fun reset() {
        mediaPlayer.stop()
        // Clears any pending start seek, so the next Playing event does not apply it.
        startPosition = 0
    }

    fun release() {
        // Listeners and the event callback are removed first, so stopping and releasing send
        // nothing to them.
        listeners.clear()
        mediaPlayer.setEventListener(null)
        mediaPlayer.stop()
        mediaPlayer.detachViews()
        mediaPlayer.release()
    }

    fun seekTo(position: Long) {
        mediaPlayer.time = position
    }

    /** Audio delay in ms (positive plays the audio later). */
    val audioDelay: Long
        get() = mediaPlayer.audioDelay / 1000

    /**
     * libVLC holds the delay in microseconds: 250 ms is stored as 250000 and read back as 250000 /
     * 1000 = 250.
     */
    fun setAudioDelay(delay: Long) {
        mediaPlayer.setAudioDelay(delay * 1000)
    }

    fun getCurrAudioIndex(): Int = mediaPlayer.audioTrack

    fun setTrackInfo(id: Int) {
        mediaPlayer.setAudioTrack(id)
    }

    /** The player's screen types: 0 best fit, 1 16:9, 2 4:3, 4 fit screen, -4 fill. */
    fun setVideoScale(type: Int) {
        // Any other type, such as 3, falls back to best fit.
        mediaPlayer.videoScale = when (type) {
            1 -> MediaPlayer.ScaleType.SURFACE_16_9
            2 -> MediaPlayer.ScaleType.SURFACE_4_3
            4 -> MediaPlayer.ScaleType.SURFACE_FIT_SCREEN
            -4 -> MediaPlayer.ScaleType.SURFACE_FILL
            else -> MediaPlayer.ScaleType.SURFACE_BEST_FIT
        }
    }

    /** Volume 0 to 100. */
    fun setVolume(volume: Int) {
        mediaPlayer.setVolume(volume)
    }
}
