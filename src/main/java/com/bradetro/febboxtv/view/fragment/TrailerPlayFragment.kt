/*
 * Plays a trailer through a libVLC-backed player onto a surface view. It starts muted as a preview
 * and switches to full volume with key-driven controls when full screen is entered. The host
 * supplies either a trailer through setTrailer or a poster image through showPoster, and the
 * isPosterMode and exit flags decide whether onResume restarts playback. Arrow keys on the
 * container open the seek bar at the current position, arrow keys on the seek bar then move it,
 * and a one-second RxJava timer applies the chosen position. Each delayed UI action keeps its own
 * Disposable and cancels the previous one before rescheduling, so repeated presses restart a timer
 * rather than stacking timers.
 */
package com.bradetro.febboxtv.view.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bradetro.febboxtv.databinding.FragmentTrailerPlayBinding
import com.bradetro.febboxtv.listener.PlayListener
import com.bradetro.febboxtv.model.Trailer
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.VlcPlayer
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.textShadow
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.videolan.libvlc.interfaces.IVLCVout

class TrailerPlayFragment : Fragment() {

    private lateinit var binding: FragmentTrailerPlayBinding
    /**
     * Created in onViewCreated, so setTrailer, showPoster and the full-screen methods must not be
     * called before the view exists, or the lateinit access throws.
     */
    private lateinit var vlcPlayer: VlcPlayer

    /**
     * Set by showPoster and cleared by setTrailer; while set, full screen is refused and onResume
     * does not restart playback.
     */
    private var isPosterMode = false
    /**
     * True after showPoster or exitFullScreen and false after setTrailer; onResume only restarts
     * playback while it is false.
     */
    private var exit = false
    private var seeking = false
    private var showUi = false

    /**
     * The four Disposables each hold the pending timer of one delayed action, so that rescheduling
     * that action can cancel the earlier run.
     */
    private var seekDisposable: Disposable? = null
    private var hidePlayDisposable: Disposable? = null
    private var showDisposable: Disposable? = null
    private var hideSeekBarDisposable: Disposable? = null
    private var listener: TrailerPlayListener? = null

    /**
     * onVideoStart can fire more than once per trailer: on the first full buffer and again on
     * every onPlay callback.
     */
    interface TrailerPlayListener {
        fun onVideoStart()
        fun onVideoComplete()
    }

    /** Told when the trailer enters or leaves full screen. */
    interface Listener {
        fun onFullScreenChanged(isFullScreen: Boolean)
    }

    private var fullScreenListener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrailerPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSwipeUp.textShadow("Swipe Up for Playback Controls", 16)
        initListener()
        // If the view is recreated while this fragment instance survives, the old player is
        // released before a new one takes the surface.
        if (::vlcPlayer.isInitialized) {
            vlcPlayer.release()
        }
        vlcPlayer = VlcPlayer(requireContext())
        initPlayer()

        val vout = vlcPlayer.mediaPlayer.vlcVout

        vout.addCallback(object : IVLCVout.Callback {
            override fun onSurfacesCreated(vlcVout: IVLCVout?) {
            }

            override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {
            }
        })
        vlcPlayer.setVideoScale(-4)
        // Starts muted; enterFullScreen raises the volume to 100 and exitFullScreen sets it back
        // to 0.
        vlcPlayer.setVolume(0)
        vout.setVideoView(binding.surface)
        vout.attachViews()
        // Sizes the video output to the full screen dimensions, whatever size the surface view
        // has.
        vout.setWindowSize(CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight())
    }

    private fun initListener() {
        // Seek bar progress is in seconds. A first press moves left by 10 or right by 5. While the
        // key is held, each repeat moves 5 below 40 repeats, 10 from 40 to 69, and 15 from 70 on.
        // For example, holding right at repeat 50 adds 10 per event. Out-of-range values are
        // clamped by SeekBar to 0..max.
        binding.playerSeekBar.setOnKeyListener { view, keyCode, event ->
            var result = false
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (event.repeatCount == 0) {
                            binding.playerSeekBar.progress -= 10
                        } else {
                            if (event.repeatCount < 40) {
                                binding.playerSeekBar.progress -= 5
                            } else if (event.repeatCount < 70) {
                                binding.playerSeekBar.progress -= 10
                            } else {
                                binding.playerSeekBar.progress -= 15
                            }
                        }
                        // seek() restarts its one-second timer, so a burst of presses performs
                        // only one seek, to the progress left by the last press.
                        seek()
                        hideSeekBar()
                        result = true
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (event.repeatCount == 0) {
                            binding.playerSeekBar.progress += 5
                        } else {
                            if (event.repeatCount < 40) {
                                binding.playerSeekBar.progress += 5
                            } else if (event.repeatCount < 70) {
                                binding.playerSeekBar.progress += 10
                            } else {
                                binding.playerSeekBar.progress += 15
                            }
                        }
                        seek()
                        hideSeekBar()
                        result = true
                    }

                    // Toggles playback. On pause the icon stays visible; on resume it is hidden
                    // after 2 s. Disposing showDisposable cancels the auto-hide that showUI
                    // scheduled.
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            if (vlcPlayer.isPlaying()) {
                                vlcPlayer.pause()
                                binding.ivPlayPause.setImageResource(2131689776)
                                binding.ivPlayPause.visible()
                                showDisposable?.dispose()
                            } else {
                                vlcPlayer.start()
                                binding.ivPlayPause.setImageResource(2131689775)
                                binding.ivPlayPause.visible()
                                showDisposable?.dispose()
                                hidePlayPause()
                            }
                        }
                        result = true
                    }

                    else -> {}
                }
            }
            result
        }
        // With the container focused, the first arrow press reveals the seek bar and hands it
        // focus, so later presses go to the seek bar listener above.
        binding.flContainer.setOnKeyListener { view, keyCode, event ->
            var result = false
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        seeking = true
                        result = true
                        // Progress is set here and again below after max is updated, so the final
                        // value is clamped against the current duration. For example, at 42,500 ms
                        // the bar reads 42, and the later line makes it 37 for left, or 47 for
                        // right, up or down.
                        binding.playerSeekBar.progress =
                            (vlcPlayer.getCurrentPosition() / 1000).toInt()
                        binding.playerSeekBar.max = (vlcPlayer.getDuration() / 1000).toInt()
                        binding.playerSeekBar.visible()
                        binding.playerSeekBar.requestFocus()
                        binding.playerSeekBar.isFocusableInTouchMode = true
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            binding.playerSeekBar.progress =
                                (vlcPlayer.getCurrentPosition() / 1000 - 5).toInt()
                        } else {
                            binding.playerSeekBar.progress =
                                (vlcPlayer.getCurrentPosition() / 1000 + 5).toInt()
                        }
                        // This press moves only the bar; the player jumps only when seek() runs
                        // from the seek bar's own key handling.
                        hideSeekBar()
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        seeking = false
                    }
                }

                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (vlcPlayer.isPlaying()) {
                            vlcPlayer.pause()
                            binding.ivPlayPause.setImageResource(2131689776)
                            binding.ivPlayPause.visible()
                            showDisposable?.dispose()
                        } else {
                            vlcPlayer.start()
                            binding.ivPlayPause.setImageResource(2131689775)
                            binding.ivPlayPause.visible()
                            showDisposable?.dispose()
                            hidePlayPause()
                        }
                    }
                    result = true
                }
            }
            result
        }

    }


    private fun initPlayer() {
        // Captured by the listener so that only the first time buffering reaches 100% shows the
        // swipe-up hint; later rebuffering leaves it alone.
        var isFirst = true
        vlcPlayer.registerListener(object : PlayListener {
            override fun onBuffer(bufferPercent: Float) {
                if (isFirst && bufferPercent >= 100f) {
                    isFirst = false
                    binding.llSwipeUp.visible()
                    listener?.onVideoStart()
                }
            }

            override fun onStart() {
            }

            override fun onError() {
            }

            override fun onPause() {
            }

            override fun onComplete() {
                listener?.onVideoComplete()
            }

            override fun onPlay() {
                listener?.onVideoStart()
            }

            // max is refreshed on every position change, but progress follows playback only while
            // the bar is hidden, so values the user is choosing are not overwritten.
            override fun onPositionChanged() {
                binding.playerSeekBar.max = (vlcPlayer.getDuration() / 1000).toInt()
                if (binding.playerSeekBar.visibility == View.GONE) {
                    binding.playerSeekBar.progress = (vlcPlayer.getCurrentPosition() / 1000).toInt()
                }
            }
        })
    }

    /**
     * Overloaded with the full-screen setter below; the argument's interface type selects which
     * listener is stored.
     */
    fun setListener(listener: TrailerPlayListener) {
        this.listener = listener
    }

    fun setListener(listener: Listener) {
        fullScreenListener = listener
    }

    /**
     * Clears both flags so that onResume may restart playback, and swaps the poster for the video
     * surface before loading the trailer URL.
     */
    fun setTrailer(trailer: Trailer) {
        isPosterMode = false
        exit = false
        binding.ivPoster.gone()
        binding.surface.visible()
        vlcPlayer.setDataSource(trailer.url, 0L, false)
    }

    /**
     * Setting exit stops onResume from restarting the paused player. A null or blank URL hides the
     * poster as well and returns before Glide is called.
     */
    fun showPoster(imageUrl: String?) {
        isPosterMode = true
        exit = true
        vlcPlayer.pause()
        binding.surface.gone()
        binding.llSwipeUp.gone()
        binding.playerSeekBar.gone()
        binding.ivPlayPause.gone()
        if (imageUrl.isNullOrBlank()) {
            binding.ivPoster.gone()
            return
        }
        binding.ivPoster.visible()
        GlideUtils.load(context, imageUrl, binding.ivPoster)
    }

    /**
     * Full screen is allowed only while a trailer, not a poster, is actually playing.
     */
    fun canEnterFullScreen(): Boolean {
        if (isPosterMode) {
            return false
        }
        return vlcPlayer.isPlaying()
    }

    /**
     * showUI shows the seek bar with a 3 s auto-hide. Focusing the container sends the next arrow
     * or center press to its key listener.
     */
    fun enterFullScreen() {
        showUI()
        binding.llSwipeUp.gone()
        binding.flContainer.requestFocus()
        vlcPlayer.setVolume(100)
        fullScreenListener?.onFullScreenChanged(true)
    }

    /**
     * Disposes all four timers so that no delayed hide or seek fires after leaving full screen.
     * Setting exit keeps onResume from restarting the paused player.
     */
    fun exitFullScreen() {
        vlcPlayer.setVolume(0)
        showDisposable?.dispose()
        hidePlayDisposable?.dispose()
        seekDisposable?.dispose()
        hideSeekBarDisposable?.dispose()
        binding.playerSeekBar.gone()
        vlcPlayer.pause()
        exit = true
        fullScreenListener?.onFullScreenChanged(false)
    }


    /**
     * Restarts only when a trailer is loaded and full screen was not exited; onPause always
     * pauses.
     */
    override fun onResume() {
        super.onResume()
        if (isPosterMode) {
            return
        }
        if (exit) {
            return
        }
        if (!vlcPlayer.isPlaying()) {
            vlcPlayer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        vlcPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        vlcPlayer.release()
    }


    /**
     * Shows the seek bar for 3 s. The subscription is stored so that a play/pause press can cancel
     * the hide.
     */
    private fun showUI() {
        binding.playerSeekBar.visible()
        showUi = true
        showDisposable?.dispose()
        Observable.timer(
            3, TimeUnit.SECONDS
        ).compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                showDisposable = it
            }, onNext = {
                binding.playerSeekBar.gone()
                binding.flContainer.requestFocus()
            })
    }

    /**
     * Converts the bar's seconds to milliseconds for the player; for example, progress 47 seeks to
     * 47,000 ms.
     */
    private fun seek() {
        seekDisposable?.dispose()
        Observable.timer(
            1, TimeUnit.SECONDS
        ).transform(this)
            .subscribeTo(onSubscribe = {
                seekDisposable = it
            }, onNext = {
                vlcPlayer.seekTo(binding.playerSeekBar.progress * 1000L)
            })
    }

    /**
     * Hides the play/pause icon 2 s after playback resumes; a newer call cancels the earlier
     * timer.
     */
    private fun hidePlayPause() {
        hidePlayDisposable?.dispose()
        Observable.timer(
            2, TimeUnit.SECONDS
        ).transform(this)
            .subscribeTo(onSubscribe = {
                hidePlayDisposable = it
            }, onNext = {
                binding.ivPlayPause.gone()
            })
    }

    /**
     * Returning focus to the container means the next arrow press reopens the bar at the live
     * playback position instead of the stale progress.
     */
    private fun hideSeekBar() {
        hideSeekBarDisposable?.dispose()
        Observable.timer(
            3, TimeUnit.SECONDS
        ).transform(this)
            .subscribeTo(onSubscribe = {
                hideSeekBarDisposable = it
            }, onNext = {
                binding.playerSeekBar.gone()
                binding.flContainer.requestFocus()
            })
    }

}
