/*
 * Adapts a libvlc-based VlcPlayer to ijk's AbstractMediaPlayer interface, so a player framework
 * built on that interface can drive VLC playback. Most methods forward to the held VlcPlayer and
 * return a fixed default (0, false, empty list) while it is null, and many interface methods do
 * nothing at all. The VlcPlayer only comes into being after prepareAsync posts its creation to the
 * calling thread's looper. It is attached to a view and loaded only if setVlcVideoLayout has
 * supplied a layout and an activity before that posted block runs. Playback uses the url and
 * startTime given to the constructor, while the setDataSource overloads only record a string for
 * getDataSource.
 */
package com.bradetro.febboxtv.view.player

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import com.bradetro.febboxtv.listener.PlayListener
import com.bradetro.febboxtv.utils.VlcPlayer
import com.bradetro.febboxtv.utils.dp2Px
import java.io.FileDescriptor
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.util.VLCVideoLayout
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.MediaInfo
import tv.danmaku.ijk.media.player.misc.ITrackInfo

class VlcMediaPlayer(
    private val context: Context,
    private val url: String?,
    private val startTime: Long
) : AbstractMediaPlayer() {

    /**
     * Layout, activity and listener stay null until setVlcVideoLayout is called, and
     * prepareAsyncInternal reads them only when its posted block runs, not when prepareAsync is
     * called.
     */
    private var vlcVideoLayout: VLCVideoLayout? = null
    private var activity: Activity? = null
    /**
     * Null until prepareAsync's posted block runs, so calls made before that get their
     * null-fallback defaults.
     */
    private var vlcPlayer: VlcPlayer? = null
    /**
     * Read only by getDataSource; the url actually loaded is the constructor's url.
     */
    private var dataSource: String? = null
    private var playListener: PlayListener? = null
    var mVideoWidth = 0
    var mVideoHeight = 0

    override fun setAudioStreamType(streamtype: Int) {
    }

    fun getAudioDelay(): Long {
        return vlcPlayer?.audioDelay ?: 0L
    }

    fun setAudioDelay(delay: Long) {
        vlcPlayer?.setAudioDelay(delay)
    }

    override fun setKeepInBackground(keepInBackground: Boolean) {
    }

    override fun getVideoSarNum(): Int {
        return 1
    }

    override fun getVideoSarDen(): Int {
        return 1
    }

    override fun setWakeMode(context: Context?, mode: Int) {
    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
    }

    /**
     * Copies the player's audio track array into a new list; a missing player or a null track
     * array both give an empty list.
     */
    fun getAudioTrackInfo(): ArrayList<MediaPlayer.TrackDescription?> {
        if (vlcPlayer != null) {
            return ArrayList<MediaPlayer.TrackDescription?>((vlcPlayer!!.mediaPlayer.audioTracks ?: arrayOf()).toList())
        }
        return arrayListOf()
    }

    fun getCurrAudioTrack(): Int {
        return vlcPlayer?.getCurrAudioIndex() ?: 0
    }

    /**
     * Returns the width only when track 0 is a video track. With no player, no media, or a
     * non-video track 0, it falls back to dp2Px(160), which pairs with getVideoHeight's dp2Px(90).
     */
    override fun getVideoWidth(): Int {
        if (vlcPlayer?.mediaPlayer != null && vlcPlayer!!.mediaPlayer.hasMedia()) {
            val track = this.vlcPlayer?.mediaPlayer?.media?.getTrack(0)
            return if (track is IMedia.VideoTrack) {
                track.width
            } else {
                dp2Px(160)
            }
        }

        return dp2Px(160)
    }

    /**
     * Mirrors getVideoWidth: the height of video track 0, otherwise dp2Px(90).
     */
    override fun getVideoHeight(): Int {
        if (vlcPlayer?.mediaPlayer != null && vlcPlayer!!.mediaPlayer.hasMedia()) {
            val track = this.vlcPlayer?.mediaPlayer?.media?.getTrack(0)
            if (track is IMedia.VideoTrack) {
                return track.height
            } else {
                return dp2Px(90)
            }
        }
        return dp2Px(90)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
    }

    override fun isPlaying(): Boolean {
        return vlcPlayer?.isPlaying() ?: false
    }

    fun setAudioTrack(id: Int) {
        vlcPlayer?.setTrackInfo(id)
    }


    override fun setLooping(looping: Boolean) {
    }

    override fun pause() {
        vlcPlayer?.pause()
    }

    override fun setSurface(surface: Surface?) {
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    override fun getDuration(): Long {
        return vlcPlayer?.getDuration() ?: 0L
    }

    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun setDataSource(fd: FileDescriptor?) {
    }

    override fun reset() {
        vlcPlayer?.reset()
    }

    override fun setLogEnabled(enable: Boolean) {
    }

    override fun setDisplay(sh: SurfaceHolder?) {
    }

    override fun stop() {
        vlcPlayer?.stop()
    }

    override fun seekTo(msec: Long) {
        vlcPlayer?.seekTo(msec)
    }

    /**
     * Only records the uri as a string; it does not change what the player loads.
     */
    override fun setDataSource(context: Context?, uri: Uri?) {
        dataSource = uri?.toString()
    }

    override fun isPlayable(): Boolean {
        return true
    }

    /**
     * The headers are dropped.
     */
    override fun setDataSource(context: Context?, uri: Uri?, headers: MutableMap<String, String>?) {
        setDataSource(context, uri)
    }

    override fun prepareAsync() {
        prepareAsyncInternal()
    }

    override fun start() {
        vlcPlayer?.start()
    }

    private fun prepareAsyncInternal() {
        // Looper.myLooper()!! throws if the calling thread has no looper, so prepareAsync must be
        // called from a looper thread.
        val handler = Handler(Looper.myLooper()!!)
        // The player is created on the next loop pass; it is only attached once a layout and activity were set
        handler.post {
            val vlcPlayer = VlcPlayer(context)
            this.vlcPlayer = vlcPlayer
            val videoLayout = this.vlcVideoLayout
            val activity = this.activity
            // When either one is missing, the new player is stored but gets no listener, no view
            // and no data source.
            if (videoLayout != null && activity != null) {
                playListener?.let { vlcPlayer.registerListener(it) }
                vlcPlayer.attachView(videoLayout, activity)
                vlcPlayer.setDataSource(url, startTime, true)
            }
        }
    }

    override fun release() {
        vlcPlayer?.apply {
            playListener?.let { unRegisterListener(it) }
            release()
            vlcPlayer = null
        }
    }

    /**
     * Takes effect only if called before prepareAsync's posted block runs; later calls are stored
     * but never applied to the current player.
     */
    fun setVlcVideoLayout(
        playListener: PlayListener, vlcVideoLayout: VLCVideoLayout, activity: Activity
    ) {
        this.vlcVideoLayout = vlcVideoLayout
        this.activity = activity
        this.playListener = playListener
    }

    /**
     * Goes through the Uri overload, so getDataSource returns the parsed uri's string form rather
     * than the raw path.
     */
    override fun setDataSource(path: String?) {
        setDataSource(context, Uri.parse(path))
    }

    override fun isLooping(): Boolean {
        return false
    }

    fun addAudioTack(url: String?) {
        vlcPlayer?.addAudioTrack(url)
    }

    override fun getCurrentPosition(): Long {
        return vlcPlayer?.getCurrentPosition() ?: 0L
    }

    override fun getTrackInfo(): Array<ITrackInfo>? {
        return null
    }

    /**
     * Returns an empty string when no data source has been recorded.
     */
    override fun getDataSource(): String {
        return dataSource ?: ""
    }

    fun getMedia() = vlcPlayer?.mediaPlayer?.media
}
