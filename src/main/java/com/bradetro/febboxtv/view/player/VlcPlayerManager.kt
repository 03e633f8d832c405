/*
 * Plugs VlcMediaPlayer into GSYVideoPlayer's BasePlayerManager. initVideoPlayer builds the player
 * from the GSYModel url and an optional "seek-at-start" start time, and the other overrides
 * forward to it. mediaPlayer is lateinit, so any call before initVideoPlayer throws
 * UninitializedPropertyAccessException. Speed, mute, volume and surface calls do nothing, and net
 * speed and buffered percentage always report 0.
 */
package com.bradetro.febboxtv.view.player

import android.app.Activity
import android.content.Context
import android.os.Message
import com.bradetro.febboxtv.listener.PlayListener
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.model.GSYModel
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.BasePlayerManager
import org.videolan.libvlc.util.VLCVideoLayout
import tv.danmaku.ijk.media.player.IMediaPlayer

class VlcPlayerManager : BasePlayerManager() {

    private lateinit var mediaPlayer: VlcMediaPlayer

    override fun getCurrentPosition(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration
    }

    override fun getMediaPlayer(): IMediaPlayer {
        return mediaPlayer
    }

    override fun getNetSpeed(): Long {
        return 0
    }

    override fun getBufferedPercentage(): Int {
        return 0
    }

    override fun getVideoSarDen(): Int {
        return mediaPlayer.videoSarDen
    }

    override fun getVideoSarNum(): Int {
        return mediaPlayer.videoSarNum
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer.videoWidth
    }

    override fun isSurfaceSupportLockCanvas(): Boolean {
        return false
    }

    override fun initVideoPlayer(
        context: Context,
        message: Message,
        optionModelList: MutableList<VideoOptionModel>?,
        cacheManager: ICacheManager?
    ) {
        // Stays 0 without a matching option. With several matches the last one wins, and a
        // valueString such as "90000" becomes startTime 90000, while a non-numeric value makes
        // toLong throw NumberFormatException.
        var startTime: Long = 0
        optionModelList?.forEach {
            if (it.name == "seek-at-start") {
                startTime = it.valueString.toLong()
            }
        }
        // message.obj must hold a GSYModel, otherwise the cast throws ClassCastException.
        val gsyModel = message.obj as GSYModel
        mediaPlayer = VlcMediaPlayer(context, gsyModel.url, startTime)
        initSuccess(gsyModel)
    }

    override fun setSpeedPlaying(speed: Float, soundTouch: Boolean) {
    }

    override fun setNeedMute(needMute: Boolean) {
    }

    override fun setSpeed(speed: Float, soundTouch: Boolean) {
    }

    override fun releaseSurface() {
    }

    override fun showDisplay(msg: Message?) {
    }

    override fun setVolume(left: Float, right: Float) {
    }

    /**
     * Must come after initVideoPlayer, and before the player's posted prepare block, for the
     * layout and listener to be attached.
     */
    fun setVlcVideoLayout(
        vlcVideoLayout: VLCVideoLayout,
        activity: Activity,
        playListener: PlayListener
    ) {
        mediaPlayer.setVlcVideoLayout(playListener, vlcVideoLayout, activity)
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun pause() {
        mediaPlayer.pause()
    }

    fun getMedia() = mediaPlayer.getMedia()

    override fun start() {
        mediaPlayer.start()
    }

    override fun stop() {
        mediaPlayer.stop()
    }

    override fun seekTo(time: Long) {
        mediaPlayer.seekTo(time)
    }

    /**
     * mediaPlayer is not cleared here, so later calls still reach the same wrapper.
     */
    override fun release() {
        mediaPlayer.release()
    }
}
