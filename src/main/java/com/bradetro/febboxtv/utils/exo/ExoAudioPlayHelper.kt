/*
 * Plays a separate audio track through CustomExoPlayer alongside a TvPlayVideoView and keeps the
 * two positions close. play() pauses the video and starts the audio at the video's current
 * position. When the listener reports a full buffer, the video resumes and a polling timer starts.
 * Every 600 ms the timer compares the audio position, shifted by customDelay, with the video
 * position and re-seeks the audio when they drift too far apart. play() must run before resume()
 * or onBuffer can do anything, because they need the lateinit player. release() ends all timers
 * and the audio player.
 */
package com.bradetro.febboxtv.utils.exo

import android.util.Log
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.listener.PlayListener
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ExoAudioPlayHelper {

    private val exoPlayer = CustomExoPlayer(MyApplication.context)
    private var timerDisposable: Disposable? = null
    private lateinit var player: TvPlayVideoView

    /**
     * Accumulated user offset in ms. It is added to the audio position when comparing and
     * subtracted from the video position when seeking, and play() resets it to 0.
     */
    private var customDelay = 0

    //用于减少延迟调节的次数
    private var adjustDelayCount: Int = 0

    private var url: String? = ""

    /**
     * Makes initPlayer, listener registration and volume setup run only on the first play(). Later
     * calls only replace the data source.
     */
    private var firstPlay = true

    private var delayDisposable: Disposable? = null

    //当开始计时时，降低播放器准备/播放时间对数据的影响
    private var startDelay = false


    /**
     * The video is paused so it waits for the audio to buffer. Both timers are disposed so no old
     * sync loop runs against the new URL. Any exception here is swallowed.
     */
    fun play(url: String?, player: TvPlayVideoView) {
        this.player = player
        this.url = url

        customDelay = 0
        timerDisposable?.dispose()
        delayDisposable?.dispose()

        try {
            player.onVideoPause()

            if (firstPlay) {
                exoPlayer.initPlayer()
                exoPlayer.registerListener(listener)

                exoPlayer.setVolume(1f, 1f)
                firstPlay = false
            }
            // Starting the audio at the video's own position means the two tracks begin aligned.
            val startPosition: Long = player.currentPositionWhenPlaying.toLong()
            exoPlayer.setDataSource(url, startPosition)
        } catch (e: Exception) {

        }
    }

    private val listener = object : PlayListener {
        override fun onPositionChanged() {

        }

        override fun onStart() {

        }

        override fun onPlay() {

        }

        override fun onPause() {

        }

        override fun onBuffer(percent: Float) {
            // Only a buffer of exactly 100 resumes the video and starts syncing. Lower percentages
            // do nothing.
            if (percent == 100f) {
                if (::player.isInitialized) {
                    if (!player.isPlaying()) {
                        player.onVideoResume()
                    }
                    // The timer starts only if none is running, so repeated full-buffer callbacks
                    // don't stack up loops.
                    if (timerDisposable == null || timerDisposable?.isDisposed == true) {
                        startTimer(1000, player, 5)
                    }
                }

            }
        }

        override fun onComplete() {

        }

        override fun onError() {
            player.onVideoResume()
        }
    }


    private var timeList = ArrayList<Long>()


    /**
     * Emits on the main thread after the delay and then every 600 ms. Each tick samples the video
     * position before comparing it with the audio.
     */
    private fun startTimer(delay: Long, player: TvPlayVideoView, checkInterval: Int) {
        Log.d("AudioPlayHelper", "startTimer:delay-$delay")
        timeList.clear()
        Observable.interval(delay, 600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map {
                    (player.currentPositionWhenPlaying).toLong()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Compare the audio position with the video position and re-seek the audio when they drift apart too far
                    if (player.isPlaying()) {
                        // Example: customDelay 200, audio at 10000 ms and video at 9000 ms give
                        // exoP 10200 and offset 1200.
                        val exoP = exoPlayer.currentPosition + customDelay
                        val offset = exoP - it.toInt()
                        Log.d("AudioPlayHelper", "offset-$offset")
                        // After 20 re-seeks, syncing stops by disposing the timer. It stays
                        // stopped until another call restarts it.
                        if (adjustDelayCount < 20) {
                            // The tolerance grows with the user delay. With customDelay 200,
                            // offsets up to 900 ms are accepted, so the example offset of 1200
                            // leads to a re-seek.
                            if (Math.abs(offset) <= Math.abs(customDelay) + 700) {
                                if (isNeedAddTime) {
                                    timeList.add(offset)
                                }
                                if (!startDelay) {
                                    startDelay = true
                                } else {
                                    if (delayDisposable != null && delayDisposable?.isDisposed == true) {
                                        if (Math.abs(offset) > 400) {
                                            over400Count++
                                            if (over400Count > 5) {
                                                over400Count = 0
                                                startDelay = false
                                            }
                                        }
                                    }
                                }
                            } else {
                                // In the example, the audio is sought to 9000 - 200 = 8800 ms, so
                                // that 8800 + 200 matches the video.
                                exoPlayer.seekTo(it - (customDelay))
                                adjustDelayCount++
                                timeList.clear()
                                delayDisposable?.dispose()
                                isNeedAddTime = true
                                startDelay = false
                            }
                        } else {
                            timerDisposable?.dispose()
                            delayDisposable?.dispose()
                        }
                    }
                    ""
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // Each new subscription resets the re-seek budget, so every start of the timer
                    // gets 20 fresh adjustments.
                    override fun onSubscribe(disposable: Disposable) {
                        timerDisposable = disposable
                        adjustDelayCount = 0
                    }

                    override fun onNext(value: String) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }


    private var anotherDelayDisposable: Disposable? = null
    private var isNeedAddTime = true
    fun changeUrl(
            url: String?,
            player: TvPlayVideoView
    ) {
        play(url, player)
    }

    /**
     * The delay is cumulative. Calling this twice with 100 makes customDelay 200 and seeks the
     * audio to the video position minus 200.
     */
    fun setAudioDelay(delay: Int, player: TvPlayVideoView) {
        this.customDelay += delay
        exoPlayer.seekTo(player.currentPositionWhenPlaying.toLong() - customDelay)
    }

    /**
     * Disposing the timer stops syncing. It resumes only when start, pauseOrPlay, resume or a full
     * buffer starts a new timer.
     */
    fun setPlaySpeed(speed: Float, player: TvPlayVideoView) {
        exoPlayer.setSpeed(speed)
        timerDisposable?.dispose()
    }

    val audioDelay: Int
        get() = customDelay

    /**
     * Seeks only the audio. Clearing startDelay makes the next in-tolerance tick count as a fresh
     * start.
     */
    @Synchronized
    fun seekTo(
            position: Int,
            player: TvPlayVideoView
    ) {
        exoPlayer.seekTo(position)
        startDelay = false
    }

    /**
     * Does nothing while the audio is already playing. Otherwise it resets the sync flags and
     * starts the timer after 2 s if none is running.
     */
    fun start(player: TvPlayVideoView) {
        if (!exoPlayer.isPlaying()) {
            exoPlayer.start()
            isNeedAddTime = true
            startDelay = false
            if (timerDisposable == null || timerDisposable?.isDisposed == true) {
                startTimer(2000, player, 5)
            }
        }
    }

    fun pause() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause()
        }
    }

    private var over400Count = 0

    private fun startTimerDelay() {
        Log.d("AudioPlayHelper", "Delay Timer")
        delayDisposable?.dispose()
        anotherDelayDisposable?.dispose()
    }

    /**
     * Toggles the audio. The resume branch does the same setup as start().
     */
    fun pauseOrPlay(player: TvPlayVideoView) {
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause()
        } else {
            exoPlayer.start()
            isNeedAddTime = true
            startDelay = false
            if (timerDisposable == null || timerDisposable?.isDisposed == true) {
                startTimer(2000, player, 5)
            }
        }
    }

    /**
     * Does nothing until play() has set the player.
     */
    fun resume() {
        if (::player.isInitialized) {
            exoPlayer.start()
            if (timerDisposable == null || timerDisposable?.isDisposed == true) {
                startTimer(2000, player, 5)
            }
        }
    }

    fun setVolume(volume: Int) {
        exoPlayer.setVolume(volume)
    }

    /**
     * Unregisters the listener and disposes all three disposables before stopping and releasing
     * the audio player. Any exception is swallowed.
     */
    fun release() {
        try {
            exoPlayer.unRegisterListener(listener)
            if (timerDisposable != null) {
                timerDisposable?.dispose()
            }
            if (delayDisposable != null) {
                delayDisposable?.dispose()
            }
            if (anotherDelayDisposable != null) {
                anotherDelayDisposable?.dispose()
            }
            exoPlayer.stop()
            exoPlayer.release()
        } catch (e: Exception) {

        }
    }
}
