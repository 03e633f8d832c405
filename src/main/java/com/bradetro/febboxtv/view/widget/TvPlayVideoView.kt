/*
 * A TV player view that maps remote keys onto a bottom control bar, a separate quick-seek bar,
 * subtitles and audio-track switching for IJK, Exo and VLC engines. Player state changes arrive
 * through setStateAndUi, which shows or hides overlays and starts or stops a one-second progress
 * task. Key presses change seek-bar progress locally and post a delayed seek, so a burst of
 * presses becomes a single seek. All timers share the main-looper handlerTask, and
 * onDetachedFromWindow clears every pending task. The host must call the six-argument init before
 * it opens audio or subtitle features, because fileItem and fragmentManager are lateinit and are
 * set only there.
 */
package com.bradetro.febboxtv.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.avery.subtitle.OnMediaStatusListener
import com.avery.subtitle.model.Subtitle
import com.avery.subtitle.widget.SimpleSubtitleView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.livedata.PlayControlClickLivaData
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.exo.ExoAudioPlayHelper
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.PlaybackErrorStore
import com.bradetro.febboxtv.utils.SubtitleDelayMapper
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.dialog.AudioTracksDialogFragment
import com.bradetro.febboxtv.view.dialog.VlcAudioTrackDialogFragment
import com.bradetro.febboxtv.view.player.CustomExoPlayerManager
import com.bradetro.febboxtv.view.player.CustomIjkExo2MediaPlayer
import com.bradetro.febboxtv.view.player.CustomIjkPlayerManager
import com.bradetro.febboxtv.view.player.ExoHlsQualitySetup
import com.bradetro.febboxtv.view.player.VlcMediaPlayer
import com.bradetro.febboxtv.view.player.VlcPlayerManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Locale
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Extends EmptyControlVideo and uses its inherited members, such as mCurrentState,
 * gsyVideoManager, seekTo, duration and the CURRENT_STATE_* constants, adding TV key handling and
 * overlays on top of them.
 */
class TvPlayVideoView : EmptyControlVideo {

    private lateinit var tvCurrTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var ivPlayStatus: ImageView
    private lateinit var ivScreenMode: ImageView
    private lateinit var ivPicMode: ImageView
    private lateinit var ivAudioTrack: ImageView
    private lateinit var playerSeekBar: AppCompatSeekBar
    private lateinit var ivCenterStatus: ImageView
    private lateinit var bottomSeekBar: AppCompatSeekBar
    private lateinit var llNext: LinearLayout
    private lateinit var llLast: LinearLayout
    private lateinit var llNextLast: LinearLayout
    private lateinit var ivQuality: ImageView
    private lateinit var subtitleView: SimpleSubtitleView
    private lateinit var ivSubtitle: ImageView
    private lateinit var loading: ProgressBar
    private lateinit var llBottomBar: LinearLayout
    private lateinit var flPlayerEngine: FrameLayout
    private lateinit var tvPlayerEngine: TextView
    private lateinit var subtitleSettingView: SubtitleSettingView
    private lateinit var tvPlayerHint: TextView
    /**
     * Set only by the six-argument init; the audio-track dialogs read it, so opening one before
     * init throws an uninitialized-property exception.
     */
    private lateinit var fileItem: FileItem
    /**
     * Passed through unchanged, with the share ids below, to the audio-track dialog factories.
     */
    private var parentId: String? = null
    /**
     * Main-looper handler behind every delayed task in this view (bar hiding, debounced seeks,
     * progress refresh, hints). It is created in init(context) after the listeners are attached,
     * which works only because those listeners touch it when events fire and not while they are
     * being attached.
     */
    private lateinit var handlerTask: Handler
    /**
     * Stays true until the first PLAYING state, so videoStartPlay runs once per view instance; no
     * shown code sets it back to true.
     */
    private var firstPlay: Boolean = true
    /**
     * An empty value means the engine's own audio track is in use. A non-blank value is the
     * external audio URL that audioPlayHelper plays, or that the VLC player was given.
     */
    private var audioUrl: String? = ""
    /**
     * Replaced by the list that each onAudioClick callback returns and passed into the next
     * dialog, so the external tracks a user added are still listed when the dialog reopens.
     */
    private var externalAudio: ArrayList<AudioTrackModel> = arrayListOf()
    private lateinit var fragmentManager: FragmentManager
    /**
     * Created on the first external-audio pick under IJK or Exo and reused through changeUrl after
     * that; onVideoPause, onVideoResume and onDetachedFromWindow follow it.
     */
    private var audioPlayHelper: ExoAudioPlayHelper? = null
    private lateinit var ivSubtitleUp: ImageView
    private lateinit var ivSubtitleDown: ImageView
    private lateinit var ivSubtitlePosClose: ImageView
    private lateinit var llSubtitlePos: LinearLayout
    private lateinit var llSubtitle: LinearLayout
    private lateinit var subtitleLine: View
    /**
     * Null until setActionListener runs. Every call goes through ?., so button presses and
     * completion events before then are silently dropped, and setPlayerEngine leaves its label
     * unchanged.
     */
    private var actionListener: PlayerActionListener? = null

    /**
     * Null until showCompleteView first inflates completeViewStub; the null check is what stops
     * the stub from being inflated twice.
     */
    private var llComplete: LinearLayout? = null
    private var tvReplay: TextView? = null
    private var tvClose: TextView? = null
    private lateinit var completeViewStub: ViewStub

    /**
     * Like llComplete, these stay null until showErrorView inflates errorViewStub, and
     * hideErrorView is a no-op before that.
     */
    private var llError: LinearLayout? = null
    private var tvErrorDetail: TextView? = null
    private lateinit var errorViewStub: ViewStub

    private lateinit var tvContinue: TextView
    private lateinit var llContinue: LinearLayout

    /**
     * Owner for the PlayControlClickLivaData observer, so that observer stops with the activity's
     * lifecycle.
     */
    private lateinit var lifecycleOwner: AppCompatActivity

    private lateinit var llBottomSeekBar: LinearLayout
    private lateinit var tvSeekBarTop: View
    private lateinit var tvSeekBarBottom: View

    /**
     * Share identifiers from init, forwarded to the audio dialogs alongside parentId.
     */
    private var shareParentFid: String? = null
    private var shareParentUid: String? = null
    private var tvReload: TextView? = null

    /**
     * JvmOverloads generates both the one-argument and the two-argument constructor, so the view
     * can be built in code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * The base class inflates this layout; every id looked up in findView has to exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_tv_play
    }

    /**
     * findView must run before initListener and initOnKeyListener, because both attach to the
     * lateinit views that findView assigns.
     */
    override fun init(context: Context) {
        super.init(context)
        findView()
        initListener()
        initOnKeyListener()
        handlerTask = Handler(Looper.getMainLooper())
        initView(context)
    }

    /**
     * The hide call is posted, so it runs after the current layout pass instead of during init.
     * Picture-in-picture needs API 26, so the button is removed on older systems.
     */
    private fun initView(context: Context) {
        llBottomBar.post {
            toggleBarShow(false)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ivPicMode.gone()
        }
    }

    /**
     * Only labels the engine button; it does nothing while no actionListener is set, and any
     * engine other than EXO or VLC is shown as IJK.
     */
    fun setPlayerEngine(playerEngine: PlayerEngine) {
        if (actionListener != null) {
            when (playerEngine) {
                PlayerEngine.EXO -> tvPlayerEngine.text = "EXO"
                PlayerEngine.VLC -> tvPlayerEngine.text = "VLC"
                PlayerEngine.IJK -> tvPlayerEngine.text = "IJK"
                else -> tvPlayerEngine.text = "IJK"
            }
        }
    }

    /**
     * Binds every lateinit view; any id missing from the layout fails here.
     */
    private fun findView() {
        playerSeekBar = findViewById(R.id.playerSeekBar)
        tvCurrTime = findViewById(R.id.tvCurrTime)
        tvEndTime = findViewById(R.id.tvEndTime)
        loading = findViewById(R.id.loading)
        ivPlayStatus = findViewById(R.id.ivPlayStatus)
        ivAudioTrack = findViewById(R.id.ivAudioTrack)
        llBottomBar = findViewById(R.id.llBottomBar)
        ivScreenMode = findViewById(R.id.ivScreenMode)
        ivSubtitle = findViewById(R.id.ivSubtitle)
        subtitleView = findViewById(R.id.subtitle_view)
        subtitleSettingView = findViewById(R.id.subtitle_setting_view)
        tvPlayerEngine = findViewById(R.id.tvPlayerEngine)
        flPlayerEngine = findViewById(R.id.fl_player_engine)
        ivPicMode = findViewById(R.id.ivPicMode)
        llBottomSeekBar = findViewById(R.id.ll_bottom_seek_bar)
        tvSeekBarTop = findViewById(R.id.tv_seek_bar_top)
        bottomSeekBar = findViewById(R.id.bottomSeekBar)
        tvSeekBarBottom = findViewById(R.id.tv_seek_bar_bottom)
        ivCenterStatus = findViewById(R.id.ivCenterStatus)
        completeViewStub = findViewById(R.id.complete_view_stub)
        errorViewStub = findViewById(R.id.error_view_stub)
        ivQuality = findViewById(R.id.ivQuality)
        tvPlayerHint = findViewById(R.id.tvPlayerHint)
        llNextLast = findViewById(R.id.ll_next_last)
        llNext = findViewById(R.id.ll_next)
        llLast = findViewById(R.id.ll_last)
        llContinue = findViewById(R.id.ll_continue)
        tvContinue = findViewById(R.id.tv_continue)
        llSubtitlePos = findViewById(R.id.ll_subtitle_pos)
        llSubtitle = findViewById(R.id.ll_subtitle)
        ivSubtitleUp = findViewById(R.id.iv_subtitle_up)
        ivSubtitleDown = findViewById(R.id.iv_subtitle_down)
        ivSubtitlePosClose = findViewById(R.id.iv_subtitle_pos_close)
        subtitleLine = findViewById(R.id.subtitle_line)
        // Selected means the "playing" look on the play button, matching what setStateAndUi sets
        // in the PLAYING state.
        ivPlayStatus.isSelected = true
    }

    /**
     * Must be set before the buttons and state callbacks can reach the host; see the
     * actionListener field.
     */
    fun setActionListener(actionListener: PlayerActionListener) {
        this.actionListener = actionListener
    }

    /**
     * Stores the context that the dialogs and subtitles need, and wires subtitles. Each
     * PlayControlClickLivaData emission restarts the three-second bar-hide timer. Calling this
     * twice registers a second observer.
     */
    fun init(
        lifecycleOwner: AppCompatActivity,
        fragmentManager: FragmentManager,
        fileItem: FileItem,
        parentId: String?,
        shareFid: String?,
        fromUid: String?
    ) {
        this@TvPlayVideoView.lifecycleOwner = lifecycleOwner
        this@TvPlayVideoView.fragmentManager = fragmentManager
        this.fileItem = fileItem
        this.parentId = parentId
        this.shareParentFid = shareFid
        this.shareParentUid = fromUid
        PlayControlClickLivaData.get().observe(lifecycleOwner) {
            hideBottomBarDelay()
        }
        // The setting view needs subtitleView and fragmentManager first, so this call comes after
        // both are stored.
        subtitleSettingView.init(subtitleView, fragmentManager, this)
        initSubtitleSettings()
    }

    /**
     * The subtitle view asks this listener for the playback clock. Its isPlaying is true only in
     * PLAYING, and isPrepared treats any state value above zero as prepared.
     */
    private fun initSubtitleSettings() {
        subtitleView.bindOnMediaStatusListener(object : OnMediaStatusListener{
            override fun getCurrentPosition(): Long {
                return this@TvPlayVideoView.currentPositionWhenPlaying
            }

            override fun isPlaying(): Boolean {
                return mCurrentState != CURRENT_STATE_PAUSE && mCurrentState == CURRENT_STATE_PLAYING
            }

            override fun isPrepared(): Boolean {
                return mCurrentState > 0
            }
        })
        // Opens the subtitle-position panel, hides the bottom bar right away with an undelayed
        // post, and focuses the up arrow so the remote can move the subtitles. While the panel is
        // open, onKeyDown consumes every key that reaches this view.
        subtitleSettingView.getSubtitlePosView().setOnClickListener {
            llSubtitlePos.visible()
            subtitleLine.visible()
            handlerTask.post(hideBottomBarRunnable)
            ivSubtitleUp.requestFocus()
        }
        ivSubtitlePosClose.setOnClickListener {
            llSubtitlePos.gone()
            subtitleLine.gone()
        }
        // Raises the subtitle block's bottom margin by 10 px, read back from its layout params,
        // and clamps it so the block stays on screen. Example: screen height 1080 and block height
        // 100 give a ceiling of 980, so a margin of 975 becomes 985 and is clamped to 980. The
        // final value is saved under "subtitle_pos" through the RxUtils scheduler chain.
        ivSubtitleUp.setOnClickListener {
            CommonUtils.addMarginPx(llSubtitle, 0, 0, 0, 10)
            val marginBottom = (llSubtitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            if (marginBottom >= CommonUtils.getScreenHeight() - llSubtitle.height) {
                CommonUtils.setMarginPx(llSubtitle, 0, 0, 0, CommonUtils.getScreenHeight() - llSubtitle.height)
            }
            val newBottomMargin = (llSubtitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            Observable.just(newBottomMargin)
                .map { margin -> SPStaticUtils.put("subtitle_pos", margin) }
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeTo { }
        }
        // Lowers the margin by 10 px with a floor of 0; for example 5 becomes -5 and is then set
        // to 0. The result is saved under the same "subtitle_pos" key.
        ivSubtitleDown.setOnClickListener {
            CommonUtils.addMarginPx(llSubtitle, 0, 0, 0, -10)
            val marginBottom = (llSubtitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            if (marginBottom <= 0) {
                CommonUtils.setMarginPx(llSubtitle, 0, 0, 0, 0)
            }
            val newBottomMargin = (llSubtitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            Observable.just(newBottomMargin)
                .map { margin -> SPStaticUtils.put("subtitle_pos", margin) }
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeTo { }
        }
        // Restores the saved subtitle height at startup; 0 when nothing has been saved.
        val subtitlePos = SPStaticUtils.getInt("subtitle_pos", 0)
        CommonUtils.setMarginPx(llSubtitle, 0, 0, 0, subtitlePos)
    }

    /**
     * Binds the control-bar buttons. Most simply forward to actionListener, so with no listener
     * they do nothing.
     */
    private fun initListener() {
        llNext.setOnClickListener {
            actionListener?.nextVideo()
        }
        llLast.setOnClickListener {
            actionListener?.lastVideo()
        }
        ivQuality.setOnClickListener {
            actionListener?.onQualityClick()
        }
        ivPicMode.setOnClickListener {
            // Sends the current video width and height from gsyVideoManager so the host can size
            // the picture-in-picture window.
            actionListener?.enterPicMode(gsyVideoManager.videoWidth, gsyVideoManager.videoHeight)
        }
        flPlayerEngine.setOnClickListener {
            // Opens the engine picker 20 dp above the engine button. The popup is told whether the
            // video is HLS, and that is false when no listener is set.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(flPlayerEngine)
                .popupPosition(PopupPosition.Top)
                .offsetY(dp2Px(20))
                .asCustom(PlayerEnginePopupView(actionListener?.isHlsVideo() == true, context))
                .show()
        }
        ivAudioTrack.setOnClickListener {
            actionListener?.onAudioTrackClick()
        }
        // After playback has completed, this button asks the host to replay instead of resuming;
        // otherwise it toggles pause and resume. Either way the bar's hide timer restarts.
        ivPlayStatus.setOnClickListener {
            when (mCurrentState) {
                CURRENT_STATE_AUTO_COMPLETE -> {
                    actionListener?.replay()
                }
                else -> {
                    if (gsyVideoManager.isPlaying) {
                        onVideoPause()
                    } else {
                        onVideoResume(false)
                    }
                }
            }
            hideBottomBarDelay()
        }
        // Cycles the stored scale mode 0 → 1 → 2 → 3 → 0 and applies the matching GSYVideoType
        // show type. Example: stored 1 becomes 2, giving show type -4. A stored value outside
        // 0..3, such as 7, is incremented to 8, fails the range check and is reset to 0.
        ivScreenMode.setOnClickListener {
            var position = SPStaticUtils.getInt("screen_scale_ratio", 0)
            // GSYVideoType show types: default, full, match full, 16:9
            val showType = arrayOf(0, 4, -4, 1)
            // Icon resources in the same order as showType; the two arrays must keep the same
            // length and order.
            val image = arrayOf(2131689734, 2131689736, 2131689735, 2131689733)
            position = if (position == 3) 0 else ++position
            if (position in 0..3) {
                ivScreenMode.setImageResource(image[position])
            } else {
                position = 0
                ivScreenMode.setImageResource(image[position])
            }
            GSYVideoType.setShowType(showType[position])
            SPStaticUtils.put("screen_scale_ratio", position)
            // Applies the new show type to the texture view, and requestLayout makes it measure
            // again at the new size.
            changeTextureViewShowType()
            mTextureView?.requestLayout()
            hideBottomBarDelay()
        }
        ivSubtitle.setOnClickListener {
            actionListener?.onSubtitleClick()
        }
    }

    /**
     * Attaches the key handling for the two seek bars. Pressing centre on the quick-seek bar
     * toggles play or pause and shows the centre status icon for two seconds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initOnKeyListener() {
        bottomSeekBar.setOnClickListener {
            ivCenterStatus.visible()
            hideCenterStatusDelay()
            if (gsyVideoManager.isPlaying) {
                onVideoPause()
            } else {
                onVideoResume(false)
            }
        }
        // Left and right on the quick-seek bar go to handleSeekKey with bottom = true, so they
        // restart the quick-seek bar's hide timer instead of the main bar's.
        bottomSeekBar.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return handleSeekKey(bottomSeekBar, bottomSeekToRunnable, keyCode, event, true)
            }
        })
        playerSeekBar.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return handleSeekKey(playerSeekBar, seekToRunnable, keyCode, event, false)
            }
        })
    }

    /**
     * Moves a seek bar whose progress is in seconds, then seeks once 500 ms after the last
     * key-down by reposting task each time. The progress timer is cancelled first so the
     * one-second refresh cannot overwrite the bar mid-seek; the seek runnable restarts it. Keys
     * other than left and right return false so they pass on.
     */
    private fun handleSeekKey(
        bar: AppCompatSeekBar,
        task: Runnable,
        keyCode: Int,
        event: KeyEvent,
        bottom: Boolean
    ): Boolean {
        val direction = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> 0
        }
        if (direction == 0) return false

        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // Each press keeps the bar that is being used on screen for another three seconds.
                if (bottom) hideBottomSeekDelay() else hideBottomBarDelay()
                cancelProgressTimer()
                handlerTask.removeCallbacks(task)

                // repeatCount grows while a key is held. Step sizes are 10 s for the first press
                // and repeats 1 to 39, 20 s for repeats 40 to 69, and 40 s after that. Example:
                // holding right at progress 100, repeat 45 moves it to 120. SeekBar itself keeps
                // progress within 0..max.
                val count = event.repeatCount
                when {
                    count == 0 -> bar.progress += direction * 10
                    count in 1..39 -> {
                        handlerTask.removeCallbacks(task)
                        bar.progress += direction * 10
                    }
                    count in 40..69 -> bar.progress += direction * 20
                    else -> bar.progress += direction * 40
                }

                // Shows the target time while seeking: the elapsed label from progress, and the
                // remaining label as duration minus progress in milliseconds.
                tvCurrTime.text = CommonUtil.stringForTime(bar.progress * 1000L)
                tvEndTime.text = CommonUtil.stringForTime(duration - bar.progress * 1000)

                handlerTask.removeCallbacks(task)
                // The debounce step: only the last key-down within 500 ms triggers the actual
                // seek.
                handlerTask.postDelayed(task, 500)
                true
            }
            // Key-up for left or right is consumed so it does not go on to other handlers.
            KeyEvent.ACTION_UP -> true
            else -> false
        }
    }

    /**
     * Remote key routing. While the subtitle-position panel is open every key is consumed here;
     * otherwise each branch adjusts overlays and then falls through to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (llSubtitlePos.visibility == View.VISIBLE) {
            return true
        }
        when (keyCode) {
            // While the bar is hidden, centre toggles play or pause and shows the centre icon for
            // two seconds. While it is shown, only the hide timer restarts, and the focused button
            // handles the press itself.
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                hideBottomBarDelay()
                if (llBottomBar.visibility == View.GONE) {
                    ivCenterStatus.visible()
                    hideCenterStatusDelay()
                    if (gsyVideoManager.isPlaying) {
                        onVideoPause()
                    } else {
                        onVideoResume(false)
                    }
                }
            }

            // Same handling as DPAD_CENTER, for remotes that send ENTER.
            KeyEvent.KEYCODE_ENTER -> {
                hideBottomBarDelay()
                if (llBottomBar.visibility == View.GONE) {
                    ivCenterStatus.visible()
                    hideCenterStatusDelay()
                    if (gsyVideoManager.isPlaying) {
                        onVideoPause()
                    } else {
                        onVideoResume(false)
                    }
                }
            }

            // While the continue prompt is showing, left seeks to 1 ms, which starts playback over
            // from the beginning, and hides the prompt. Otherwise, with the bar hidden, left opens
            // the quick-seek bar unless a hide animation is still running.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (llContinue.visibility == View.VISIBLE) {
                    seekTo(1)
                    llContinue.gone()
                } else {
                    if (llBottomBar.visibility == View.GONE) {
                        if (llBottomSeekBar.visibility == View.GONE) {
                            if (!bottomSeekDoTranslation) {
                                toggleBottomSeekBar(true)
                            }
                        }
                    } else {
                        hideBottomBarDelay()
                    }
                }
            }

            // Same as left but without the continue-prompt check: opens the quick-seek bar when
            // the main bar is hidden.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (llBottomBar.visibility == View.GONE) {
                    if (llBottomSeekBar.visibility == View.GONE) {
                        if (!bottomSeekDoTranslation) {
                            toggleBottomSeekBar(true)
                        }
                    }
                } else {
                    hideBottomBarDelay()
                }
            }

            // Opens the main bar and closes the quick-seek bar. Focus moves to the play button
            // after 200 ms, the same length as the bar's slide-in animation.
            KeyEvent.KEYCODE_DPAD_UP -> {

                if (llBottomBar.visibility == View.GONE) {
                    toggleBarShow(true)
                    ivPlayStatus.postDelayed({
                        ivPlayStatus.requestFocus()
                    }, 200)
                    if (llBottomSeekBar.visibility == View.VISIBLE) {
                        toggleBottomSeekBar(false)
                    }
                } else {
                    hideBottomBarDelay()
                }
            }

            // Same handling as DPAD_UP.
            KeyEvent.KEYCODE_DPAD_DOWN -> {

                if (llBottomBar.visibility == View.GONE) {
                    toggleBarShow(true)
                    ivPlayStatus.postDelayed({
                        ivPlayStatus.requestFocus()
                    }, 200)
                    if (llBottomSeekBar.visibility == View.VISIBLE) {
                        toggleBottomSeekBar(false)
                    }
                } else {
                    hideBottomBarDelay()
                }
            }
            // Jumps 10 s back from the current playback position.
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                seekTo(currentPositionWhenPlaying - 10 * 1000L)
            }

            // Jumps 10 s forward from the current playback position.
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                seekTo(currentPositionWhenPlaying + 10 * 1000L)
            }

            // Toggles play or pause and acts only on the key-down action.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (gsyVideoManager.isPlaying) {
                        onVideoPause()
                    } else {
                        onVideoResume(false)
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Clears postProgress before removing the callback, so a progressTask that is already running
     * does not post itself again.
     */
    private fun cancelProgressTimer() {
        postProgress = false
        handlerTask.removeCallbacks(progressTask)
    }

    // Refreshes the progress and time every second while playing or paused
    private var progressTask: Runnable = Runnable {
        // Refreshes only while playing or paused. It still posts itself again in other states as
        // long as postProgress is true.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            setTextAndProgress(0)
        }
        if (postProgress) {
            handlerTask.postDelayed(progressTask, 1000)
        }
    }

    /**
     * Replaces the state-to-UI mapping and does not call super. mCurrentState is assigned first,
     * so the callbacks that read it, such as isPlaying and the subtitle listener, see the new
     * state at once.
     */
    @SuppressLint("SetTextI18n")
    override fun setStateAndUi(state: Int) {
        mCurrentState = state
        when (state) {
            // NORMAL releases the media player and stops the refresh, and shows the paused look on
            // both status icons.
            CURRENT_STATE_NORMAL -> {
                ivPlayStatus.isSelected = false
                ivCenterStatus.isSelected = true

                gsyVideoManager.releaseMediaPlayer()
                cancelProgressTimer()
            }
            // Clears the stored error message at the start of each prepare, so an older failure's
            // text cannot appear on a later error screen.
            CURRENT_STATE_PREPAREING -> {
                PlaybackErrorStore.clear()
                hideErrorView()
                loading.visible()
                llComplete?.gone()
            }
            CURRENT_STATE_PLAYING -> {
                // Runs the first-start work once: English-track pick, host notification and
                // quick-seek sizing.
                if (firstPlay) {
                    videoStartPlay()
                }
                firstPlay = false
                ivAudioTrack.visible()
                // The seek bar works in whole seconds; for example a duration of 5 400 000 ms
                // gives max 5400.
                playerSeekBar.max = (duration / 1000).toInt()
                loading.gone()
                when (mCurrentState) {
                    CURRENT_STATE_PLAYING -> {
                        ivPlayStatus.isSelected = true
                        ivCenterStatus.isSelected = false
                    }
                    CURRENT_STATE_ERROR -> {
                        ivPlayStatus.isSelected = false
                        ivCenterStatus.isSelected = true
                    }
                    else -> {
                        ivPlayStatus.isSelected = false
                        ivCenterStatus.isSelected = true
                    }
                }
                // Subtitles start with playback, and the refresh timer restarts so the seek bar
                // follows playback.
                subtitleView.start()
                startProgressTimer()

            }
            CURRENT_STATE_PAUSE -> {
                ivPlayStatus.isSelected = false
                ivCenterStatus.isSelected = true

                subtitleView.pause()
                // The timer keeps running while paused, so the bar and time labels stay correct
                // after a seek made during the pause.
                startProgressTimer()
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                // At completion the labels and bar are pinned to the end, elapsed equal to
                // duration and remaining "00:00", instead of the last one-second refresh, and the
                // refresh stops before the host is told.
                tvEndTime.text = "00:00"
                tvCurrTime.text = CommonUtil.stringForTime(duration)
                playerSeekBar.progress = playerSeekBar.max
                ivPlayStatus.isSelected = false
                ivCenterStatus.isSelected = true
                cancelProgressTimer()
                this@TvPlayVideoView.actionListener?.onVideoComplete()
            }
            CURRENT_STATE_ERROR -> {
                ivPlayStatus.isSelected = false
                ivCenterStatus.isSelected = true

                // ERROR releases the player, then shows the error overlay with whatever message
                // PlaybackErrorStore holds.
                gsyVideoManager.releaseMediaPlayer()
                loading.gone()
                showErrorView()
            }
            else -> {

            }
        }
    }

    /**
     * Cancels first, so only one refresh chain runs at a time; the first refresh comes after
     * progressDelay, one second by default.
     */
    private fun startProgressTimer(progressDelay: Long = 1000L) {
        cancelProgressTimer()
        postProgress = true
        handlerTask.postDelayed(progressTask, progressDelay)
    }

    /**
     * True only while a hide animation of the bottom bar or the next/last row runs. toggleBarShow
     * returns early during that time, and the views become GONE only when it ends.
     */
    @Suppress("DEPRECATION")
    private var doTranslation = false
    @Suppress("DEPRECATION")
    private var doTopTranslation = false
    /**
     * Slides the bottom bar up from below and the next/last row down from above, together in 200
     * ms. Showing returns early if either is already visible. If the row is visible while the bar
     * is not, the bar becomes visible without an animation or a hide timer.
     */
    fun toggleBarShow(show: Boolean) {
        if (doTranslation) {
            return
        }

        val topAnimation: Animation
        if (show) {
            if (llBottomBar.visibility == View.VISIBLE) {
                return
            }
            llBottomBar.visibility = View.VISIBLE
            topAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            topAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            // The bar keeps VISIBLE for the 200 ms slide-out and is set to GONE only when it ends,
            // so visibility checks in onKeyDown still see it as shown during that time.
            topAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    doTranslation = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    doTranslation = false
                    llBottomBar.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        val bottomAnimation =
            if (show) {
                if (llNextLast.visibility == View.VISIBLE) {
                    return
                }
                llNextLast.visibility = View.VISIBLE
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
            } else {
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f
                ).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            doTranslation = true
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            doTranslation = false
                            llNextLast.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }
            }

        topAnimation.duration = 200
        bottomAnimation.duration = 200
        llBottomBar.startAnimation(topAnimation)
        llNextLast.startAnimation(bottomAnimation)

        // Every show schedules its own hide after three seconds, so the bar never stays up without
        // a key press or control click.
        if (show) {
            hideBottomBarDelay()
        }
    }

    fun toggleTopBarShow(show: Boolean) {
    }

    /**
     * Remove-then-post debounce: each call moves the hide to three seconds after the most recent
     * interaction.
     */
    private fun hideBottomBarDelay() {
        handlerTask.removeCallbacks(hideBottomBarRunnable)
        handlerTask.postDelayed(hideBottomBarRunnable, 3000)
    }
    private val hideBottomBarRunnable = Runnable {
        toggleBarShow(false)
    }
    private val showBottomBarRunnable = Runnable {
        toggleBarShow(true)
    }
    /**
     * Blocks toggleBottomSeekBar while the quick-seek bar's slide-out runs, and onKeyDown checks
     * it before reopening the bar.
     */
    private var bottomSeekDoTranslation = false
    /**
     * Shows the quick-seek bar only from GONE. It takes focus so left and right reach
     * handleSeekKey, and it starts from the current position in seconds. Hiding animates only from
     * VISIBLE and gives up focus; every show schedules a hide after three seconds.
     */
    private fun toggleBottomSeekBar(show: Boolean) {
        if (bottomSeekDoTranslation) {
            return
        }

        val animation: TranslateAnimation?
        if (show && llBottomSeekBar.visibility == View.GONE) {
            bottomSeekBar.requestFocus()
            bottomSeekBar.isFocusableInTouchMode = true
            bottomSeekBar.progress = (currentPositionWhenPlaying / 1000).toInt()
            if (llBottomSeekBar.visibility == View.VISIBLE) {
                return
            }
            llBottomSeekBar.visibility = View.VISIBLE
            animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            if (llBottomSeekBar.visibility != View.VISIBLE) {
                animation = null
            } else {
                bottomSeekBar.clearFocus()
                animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f
                ).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            bottomSeekDoTranslation = true
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            bottomSeekDoTranslation = false
                            llBottomSeekBar.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    duration = 200
                }
            }
        }
        animation?.apply {
            llBottomSeekBar.startAnimation(this)
        }


        if (show) {
            hideBottomSeekDelay()
        }
    }

    /**
     * Remove-then-post debounce for the quick-seek bar, three seconds after the last seek key or
     * show.
     */
    private fun hideBottomSeekDelay() {
        handlerTask.removeCallbacks(hideBottomSeekRunnable)
        handlerTask.postDelayed(hideBottomSeekRunnable, 3000)
    }

    /**
     * Hides the centre play/pause icon two seconds after the last toggle.
     */
    private fun hideCenterStatusDelay() {
        handlerTask.removeCallbacks(hideCenterStatusRunnable)
        handlerTask.postDelayed(hideCenterStatusRunnable, 2000)
    }

    /**
     * Converts the bar's seconds back to milliseconds (progress 125 seeks to 125 000 ms) and
     * restarts the refresh that handleSeekKey cancelled.
     */
    private val seekToRunnable = Runnable {
        seekTo(playerSeekBar.progress * 1000L)
        startProgressTimer()
    }
    /**
     * Same as seekToRunnable, for the quick-seek bar.
     */
    private val bottomSeekToRunnable = Runnable {
        seekTo(bottomSeekBar.progress * 1000L)
        startProgressTimer()
    }
    private val showBottomSeekRunnable = Runnable {
        toggleBottomSeekBar(true)
    }
    private val hideBottomSeekRunnable = Runnable {
        toggleBottomSeekBar(false)
    }
    private val hideCenterStatusRunnable = Runnable {
        ivCenterStatus.gone()
    }
    /**
     * Posted by showContinueText to hide the continue prompt after four seconds.
     */
    private val hideContinueText = Runnable {
        llContinue.gone()
    }

    /**
     * Gate for progressTask posting itself again; only startProgressTimer sets it and only
     * cancelProgressTimer clears it.
     */
    private var postProgress = false

    /**
     * A zero position leaves the bar where it is. A positive bufferedPercentage is used instead of
     * the passed buffer value, and over 94 counts as 100. Labels show elapsed and remaining time;
     * for example 65 000 ms of 300 000 gives progress 65, max 300 and 235 000 ms left.
     */
    private fun setProgressAndTime(
            progress: Long,
            secProgress: Int,
            mCurrentTimeInt: Long,
            mTotalTimeInt: Long
    ) {
        if (progress != 0L) {
            playerSeekBar.progress = (progress / 1000).toInt()
        }
        var secProgress1 = secProgress
        if (gsyVideoManager.bufferedPercentage > 0) {
            secProgress1 = gsyVideoManager.bufferedPercentage
        }

        setSecondaryProgress(if (secProgress1 > 94) 100 else secProgress1)
        playerSeekBar.max = (mTotalTimeInt / 1000).toInt()
        tvCurrTime.text = CommonUtil.stringForTime(mCurrentTimeInt)
        tvEndTime.text = CommonUtil.stringForTime(mTotalTimeInt - mCurrentTimeInt)
    }

    /**
     * Skipped when the value is zero or when the manager reports a cached file.
     */
    private fun setSecondaryProgress(secProgress: Int) {
        if (secProgress != 0 && !gsyVideoManager.isCacheFile) {
            playerSeekBar.secondaryProgress = secProgress / 1000
        }
    }

    /**
     * progressTask always passes 0 here, so the buffer shown comes only from bufferedPercentage.
     */
    private fun setTextAndProgress(secProgress: Int) {
        val position = currentPositionWhenPlaying
        val duration = duration
        setProgressAndTime(position, secProgress, position, duration)
    }

    /**
     * Picks English audio first, then tells the host the duration in milliseconds, narrowed to
     * Int, and sizes the quick-seek bar in seconds.
     */
    private fun videoStartPlay() {
        chooseEngAudioTrack()
        actionListener?.onVideoStart(duration.toInt())
        bottomSeekBar.max = (duration / 1000).toInt()
    }

    /**
     * Matches the manager's exact class, so a subclass of either manager matches neither branch.
     * For IJK it selects the first audio track whose language is "eng" in place of the current one
     * and returns; if none matches, the default track stays.
     */
    @OptIn(UnstableApi::class)
    private fun chooseEngAudioTrack() {
        when (PlayerFactory.getPlayManager().javaClass) {
            CustomExoPlayerManager::class.java -> {
                (gsyVideoManager.player?.mediaPlayer as? CustomIjkExo2MediaPlayer)
            }
            CustomIjkPlayerManager::class.java -> {
                val tracks = gsyVideoManager.player.mediaPlayer.trackInfo
                tracks.forEachIndexed { index, track ->
                    if (track.trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        if (track.language == "eng") {
                            val ijkMediaPlayer = gsyVideoManager.player.mediaPlayer as IjkMediaPlayer
                            val selectedAudioTrack = ijkMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                            ijkMediaPlayer.deselectTrack(selectedAudioTrack)
                            ijkMediaPlayer.selectTrack(index)
                            return
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Sets the quality button's icon from the resource id the host gives.
     */
    fun setQualityIcon(icon: Int) {
        ivQuality.setImageResource(icon)
    }

    /**
     * invisible keeps the button's space, so the row layout does not shift.
     */
    fun hideNextBtn() {
        llNext.invisible()
    }

    fun hideLastBtn() {
        llLast.invisible()
    }

    /**
     * Returns the list held by the subtitle view itself.
     */
    fun getSubtitles(): MutableList<Subtitle> {
        return subtitleView.subtitles
    }

    /**
     * Opens the engine-specific audio dialog with the online tracks listed.
     */
    fun showAudioTracks(list: ArrayList<OnlineAudioTrack>) {
        getAudioTrack(list)
    }

    /**
     * Loads parsed subtitles and makes both the text and its settings control visible.
     */
    fun setSubtitles(subtitles: List<Subtitle>) {
        this.subtitleView.setSubtitles(subtitles)
        subtitleView.visible()
        subtitleSettingView.visible()
    }

    fun setSubtitleSize(size: Int) {
        subtitleView.changeSize(size)
    }

    fun translateSubtitle(translate: Boolean) {
        subtitleSettingView.translateSubtitle(translate)
    }

    /**
     * Loads a subtitle from its URL and applies its stored delay after SubtitleDelayMapper
     * converts it to player milliseconds.
     */
    fun subtitleSelect(subtitle: com.bradetro.febboxtv.model.Subtitle) {
        subtitleView.visible()
        subtitleView.setSubtitlePath(subtitle.url)
        subtitleSettingView.visible()
        subtitleSettingView.applyDelay(SubtitleDelayMapper.toPlayerMs(subtitle.delay))
    }

    /**
     * The settings view calls this with the new delay whenever the user saves one.
     */
    fun setSubtitleDelaySaveListener(listener: (Int) -> Unit) {
        subtitleSettingView.onDelaySaveListener = listener
    }

    /**
     * Stops subtitle rendering; the subtitle view is destroyed only in onDetachedFromWindow.
     */
    fun stopSubtitle() {
        subtitleView.stop()
    }

    /**
     * Opens an engine-specific audio dialog. A blank URL in onAudioClick means an internal track;
     * a non-blank one means external audio. For IJK and Exo that external audio plays in
     * audioPlayHelper while the video's own sound is muted. For VLC it is added to the VLC player
     * itself.
     */
    @OptIn(UnstableApi::class)
    private fun getAudioTrack(audioTrackList: ArrayList<OnlineAudioTrack>) {
        when (PlayerFactory.getPlayManager()) {
            is IjkPlayerManager -> {
                val ijkMediaPlayer = gsyVideoManager.player as IjkPlayerManager
                // The track selected before the dialog opens is passed in, so the dialog can mark
                // it.
                val audioTrackBefore = ijkMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                val trackInfo = ijkMediaPlayer.trackInfo
                val dialogFragment = AudioTracksDialogFragment.newInstance(
                    audioTrackList,
                    parentId,
                    shareParentFid,
                    shareParentUid,
                        externalAudios = externalAudio,
                        audioUrl = audioUrl,
                    fileItem = fileItem,
                    trackInfo,
                    "",
                    1,
                    audioTrackBefore,
                        ossFid = "",
                        audioDelay = audioPlayHelper?.audioDelay ?: 0,
                )
                dialogFragment.setListener(object : AudioTracksDialogFragment.OnAudioTrackListener{
                    override fun onAudioClick(
                        id: Int,
                        url: String?,
                        isAdded: Boolean,
                        needVip: Boolean,
                        audioTrackId: String?,
                        exoAudioTrackInfo: Bundle?,
                        externalAudios: ArrayList<AudioTrackModel>,
                        audioTrackModel: AudioTrackModel,
                    ) {
                        this@TvPlayVideoView.externalAudio = externalAudios
                        when {
                            // Internal track: drops external audio, restores the player's volume,
                            // and swaps IJK's selected audio track for the chosen id.
                            url.isNullOrBlank() -> {
                                audioUrl = ""
                                audioPlayHelper?.release()
                                if (gsyVideoManager.player.mediaPlayer is IjkMediaPlayer) {
                                    val ijkMediaPlayer = gsyVideoManager.player.mediaPlayer as IjkMediaPlayer
                                    ijkMediaPlayer.setVolume(1f, 1f)
                                    val delectedAudioTrack = ijkMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                                    ijkMediaPlayer.deselectTrack(delectedAudioTrack)
                                    ijkMediaPlayer.selectTrack(id)
                                }
                            }
                            else -> {
                                // External track: deselects and mutes IJK's own audio, then plays
                                // the URL in audioPlayHelper, creating it on first use and
                                // switching its URL after that.
                                audioUrl = url
                                val ijkMediaPlayer = gsyVideoManager.player.mediaPlayer as IjkMediaPlayer
                                val delectedAudioTrack = ijkMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                                ijkMediaPlayer.deselectTrack(delectedAudioTrack)
                                ijkMediaPlayer.setVolume(0f, 0f)
                                if (audioPlayHelper == null) {
                                    audioPlayHelper = ExoAudioPlayHelper()
                                    audioPlayHelper!!.play(audioUrl, this@TvPlayVideoView)
                                } else {
                                    audioPlayHelper!!.changeUrl(audioUrl, this@TvPlayVideoView)
                                }
                            }
                        }

                    }

                    override fun onOnlineAudios(audioTracks: ArrayList<AudioTrackModel>) {
                    }

                    override fun onAdjustAudioDelay(ossId: String?) {

                    }

                    // Adds 100 ms of external-audio delay and shows it in seconds with one
                    // decimal; for example 300 ms shows "0.3s", and with no helper it shows
                    // "0.0s".
                    override fun addDelay() {
                        audioPlayHelper?.setAudioDelay(100, this@TvPlayVideoView)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", (audioPlayHelper?.audioDelay ?: 0) / 1000f) + "s")
                    }

                    override fun subDelay() {
                        audioPlayHelper?.setAudioDelay(-100, this@TvPlayVideoView)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", (audioPlayHelper?.audioDelay ?: 0) / 1000f) + "s")
                    }

                })
                dialogFragment.showAllowingStateLoss(fragmentManager, "AudioTracksDialogFragment")
            }
            is CustomExoPlayerManager -> {
                // Returns without a dialog when the player is not the custom Exo player or when it
                // has no tracks yet.
                val customExoPlayer = gsyVideoManager.player?.mediaPlayer as? CustomIjkExo2MediaPlayer
                    ?: return
                val current = customExoPlayer.trackSelector as DefaultTrackSelector
                val currentParameters = current.parameters
                customExoPlayer.tracks ?: return
                val selectAudioTrack = customExoPlayer.getSelectAudioTrack()
                // The override that is in effect for the selected audio group is passed in, so the
                // dialog can show which indices are chosen.
                val audioOverrideTrackIndices = currentParameters.overrides[selectAudioTrack?.mediaTrackGroup]?.trackIndices
                val dialogFragment = AudioTracksDialogFragment.newInstance(
                    audioTrackList,
                    parentId,
                    shareParentFid,
                    shareParentUid,
                    externalAudios = externalAudio,
                    audioUrl = audioUrl,
                    fileItem = fileItem,
                    customExoPlayer.getAudioTracks(),
                    selectAudioTrack,
                    audioOverrideTrackIndices?.let { ArrayList(it) }
                )
                dialogFragment.setListener(object : AudioTracksDialogFragment.OnAudioTrackListener {
                    override fun addDelay() {
                        audioPlayHelper?.setAudioDelay(100, this@TvPlayVideoView)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", (audioPlayHelper?.audioDelay ?: 0) / 1000f) + "s")
                    }

                    override fun subDelay() {
                        audioPlayHelper?.setAudioDelay(-100, this@TvPlayVideoView)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", (audioPlayHelper?.audioDelay ?: 0) / 1000f) + "s")
                    }

                    override fun onAudioClick(
                        id: Int,
                        url: String?,
                        isAdded: Boolean,
                        needVip: Boolean,
                        audioTrackId: String?,
                        exoAudioTrackInfo: Bundle?,
                        externalAudios: ArrayList<AudioTrackModel>,
                        audioTrackModel: AudioTrackModel
                    ) {
                        this@TvPlayVideoView.externalAudio = externalAudios
                        when {
                            // Internal track: drops external audio and restores volume, then finds
                            // the current audio group with the same id as the one rebuilt from the
                            // bundle. With no bundle or no match, only the volume changes.
                            url.isNullOrBlank() -> {
                                audioUrl = ""
                                audioPlayHelper?.release()
                                customExoPlayer.setVolume(1f, 1f)
                                if (exoAudioTrackInfo == null) {
                                    return
                                }
                                val groupId = Tracks.Group.fromBundle(exoAudioTrackInfo).mediaTrackGroup.id
                                val tracksGroup = customExoPlayer.getAudioTracks().filter {
                                    it.mediaTrackGroup.id == groupId
                                }
                                if (tracksGroup.isNullOrEmpty() == false) {
                                    val exoPlayer = customExoPlayer.exoPlayer ?: return
                                    when {
                                        // With no sub-track list, only audioTrackModel.index is
                                        // overridden in the first matching group. Otherwise every
                                        // index in the group is selected; for example a group of
                                        // length 3 gives [0, 1, 2].
                                        audioTrackModel.tracks.isNullOrEmpty() -> {
                                            exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
                                                .buildUpon()
                                                .setOverrideForType(
                                                    TrackSelectionOverride(
                                                        tracksGroup[0].mediaTrackGroup, // Use the first matching group
                                                        audioTrackModel.index
                                                    )
                                                )
                                                .build()

                                        }

                                        else -> {
                                            val tracks = arrayListOf<Int>()
                                            (0 until tracksGroup[0].length).forEach {
                                                tracks.add(it)

                                            }
                                            exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
                                                .buildUpon()
                                                .setOverrideForType(
                                                    TrackSelectionOverride(
                                                        tracksGroup[0].mediaTrackGroup, // Use the first matching group
                                                        tracks,
                                                    )
                                                )
                                                .build()

                                        }
                                    }
                                }
                            }

                            else -> {
                                // External track: mutes the Exo output and plays the URL in
                                // audioPlayHelper, creating it once and switching its URL after
                                // that.
                                audioUrl = url
                                customExoPlayer.setVolume(0f, 0f)
                                if (audioPlayHelper == null) {
                                    audioPlayHelper = ExoAudioPlayHelper()
                                    audioPlayHelper!!.play(audioUrl, this@TvPlayVideoView)
                                } else {
                                    audioPlayHelper!!.changeUrl(audioUrl, this@TvPlayVideoView)
                                }
                            }
                        }
                    }

                    override fun onOnlineAudios(audioTracks: ArrayList<AudioTrackModel>) {
                    }

                    override fun onAdjustAudioDelay(ossId: String?) {
                    }

                })
                dialogFragment.showAllowingStateLoss(fragmentManager, "AudioTracksDialogFragment")
            }
            is VlcPlayerManager -> {
                // VLC keeps external audio inside its own player, so this branch never touches
                // audioPlayHelper when adding audio; the delay is read from and adjusted on the
                // VLC player.
                val vlcMediaPlayer = gsyVideoManager.player.mediaPlayer as VlcMediaPlayer
                val audioTrackInfo = ArrayList(vlcMediaPlayer.getAudioTrackInfo().filterNotNull())
                val dialogFragment = VlcAudioTrackDialogFragment.newInstance(
                        parentId,
                        shareParentFid,
                        shareParentUid,
                        externalAudios = externalAudio,
                        audioUrl = audioUrl,
                    currString = "",
                    fileItem = fileItem,
                    audioTrackInfo,
                    fileItem.fid,
                    1,
                    pos = vlcMediaPlayer.getCurrAudioTrack(),
                        audioDelay = vlcMediaPlayer.getAudioDelay().toInt(),
                    onlineTracks = audioTrackList
                )
                dialogFragment.setListener(object : AudioTracksDialogFragment.OnAudioTrackListener{
                    override fun onAudioClick(
                        id: Int,
                        url: String?,
                        isAdded: Boolean,
                        needVip: Boolean,
                        audioTrackId: String?,
                        exoAudioTrackInfo: Bundle?,
                        externalAudios: ArrayList<AudioTrackModel>,
                        audioTrackModel: AudioTrackModel
                    ) {
                        this@TvPlayVideoView.externalAudio = externalAudios
                        when {
                            url.isNullOrBlank() -> {
                                audioUrl = ""
                                vlcMediaPlayer.setAudioTrack(id)
                                audioPlayHelper?.release()
                            }
                            else -> {
                                audioUrl = url
                                // Resumes playback before the external track is added when the
                                // view is not in the PLAYING state.
                                if (isPlaying == false) {
                                    this@TvPlayVideoView.onVideoResume()
                                }
                                vlcMediaPlayer.addAudioTack(audioUrl)
                            }
                        }
                    }
                    override fun onOnlineAudios(audioTracks: ArrayList<AudioTrackModel>) {

                    }

                    override fun addDelay() {
                        // Changes the VLC audio delay by 100 ms and shows the new delay in seconds
                        // with one decimal.
                        vlcMediaPlayer.setAudioDelay(100)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", vlcMediaPlayer.getAudioDelay() / 1000f) + "s")
                    }

                    override fun subDelay() {
                        vlcMediaPlayer.setAudioDelay(-100)
                        dialogFragment.setDelayText(String.format(Locale.getDefault(), "%.1f", vlcMediaPlayer.getAudioDelay() / 1000f) + "s")
                    }

                    override fun onAdjustAudioDelay(ossId: String?) {

                    }
                })
                dialogFragment.showAllowingStateLoss(fragmentManager, "VlcAudioTrackDialogFragment")
            }

        }
    }

    /**
     * Keeps external audio in step with video resume; only IJK and Exo external audio is affected.
     */
    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        audioPlayHelper?.resume()
    }

    /**
     * Pauses external audio together with the video.
     */
    override fun onVideoPause() {
        super.onVideoPause()
        audioPlayHelper?.pause()
    }

    override fun onDetachedFromWindow() {
        // Drops every pending hide, seek, hint and refresh task before the view leaves the window.
        // Clearing postProgress too stops a refresh that is already running from posting itself
        // again.
        handlerTask.removeCallbacksAndMessages(null)
        cancelProgressTimer()
        subtitleView.destroy()
        audioPlayHelper?.release()

        super.onDetachedFromWindow()
    }

    /**
     * Keeps the first, more specific message: a formatted what/extra pair is stored only when none
     * is recorded yet. It is stored before super runs, so the error view can read it.
     */
    override fun onError(what: Int, extra: Int) {
        if (PlaybackErrorStore.getLastMessage().isNullOrBlank()) {
            PlaybackErrorStore.setLastMessage(
                PlaybackErrorStore.formatGsyError(what, extra),
            )
        }
        super.onError(what, extra)
    }

    /**
     * Null when the engine is not the custom Exo player or when no player exists yet.
     */
    private fun exoPlayerOrNull(): CustomIjkExo2MediaPlayer? {
        return gsyVideoManager.player?.mediaPlayer as? CustomIjkExo2MediaPlayer
    }

    /**
     * Applies the HLS quality setup only when the Exo player is active; otherwise does nothing.
     */
    fun applyExoQualitySetupIfReady() {
        val mediaPlayer = exoPlayerOrNull() ?: return
        ExoHlsQualitySetup.applyTo(mediaPlayer)
    }

    /**
     * Returns false without a change unless the Exo player is active; otherwise returns the
     * player's own result.
     */
    fun pinVideoQuality(
        quality: String?,
        preferHevc: Boolean = false,
        preferHdr: Boolean = false,
    ): Boolean {
        val mediaPlayer = exoPlayerOrNull() ?: return false
        return mediaPlayer.pinVideoQuality(quality, preferHevc, preferHdr)
    }

    fun clearVideoTrackOverrides() {
        exoPlayerOrNull()?.clearVideoTrackOverrides()
    }

    /**
     * Only the PLAYING state counts; preparing, paused and buffering all report false.
     */
    override fun isPlaying(): Boolean =
        mCurrentState == CURRENT_STATE_PLAYING

    /**
     * The hint is made non-focusable and non-clickable so it never takes D-pad focus. Any pending
     * hide is cancelled so an earlier timer cannot cut short the new text.
     */
    fun showPlayerHint(text: String, autoHide: Boolean) {
        handlerTask.removeCallbacks(hidePlayerHintRunnable)
        tvPlayerHint.text = text
        tvPlayerHint.isFocusable = false
        tvPlayerHint.isClickable = false
        tvPlayerHint.visible()
        if (autoHide) {
            handlerTask.postDelayed(hidePlayerHintRunnable, 2000)
        }
    }

    fun hidePlayerHint() {
        handlerTask.removeCallbacks(hidePlayerHintRunnable)
        tvPlayerHint.gone()
    }

    /**
     * Posted by showPlayerHint when autoHide is set, two seconds after the text is shown.
     */
    private val hidePlayerHintRunnable = Runnable {
        hidePlayerHint()
    }
    /**
     * 错误界面
     */
    fun showErrorView() {
        // A ViewStub can be inflated only once, so the null check makes this run only on the first
        // error; later calls reuse the views.
        if (llError == null) {
            val inflate = errorViewStub.inflate()
            llError = inflate.findViewById(R.id.ll_error)
            tvReload = inflate.findViewById(R.id.tv_reload)
            tvErrorDetail = inflate.findViewById(R.id.tv_error_detail)
            tvReload?.setOnClickListener {
                // Re-emit the current engine to reload playback
                PlayerEngineLivaData.get().value = PlayerEngineLivaData.get().value
            }
            val tvClose = inflate.findViewById<TextView>(2131428539)
            tvClose.setOnClickListener {
                actionListener?.close()
            }
        }
        // Shows the stored detail when there is one, otherwise hides the detail line. Focus goes
        // to reload so one OK press retries.
        val detail = PlaybackErrorStore.getLastMessage()
        if (detail.isNullOrBlank()) {
            tvErrorDetail?.gone()
        } else {
            tvErrorDetail?.text = detail
            tvErrorDetail?.visible()
        }
        llError?.visible()
        tvReload?.requestFocus()
    }

    /**
     * The view is hidden, not removed, so a later error reuses it.
     */
    private fun hideErrorView() {
        llError?.gone()
    }

    /**
     * Shows the continue prompt for four seconds; each call resets the timer. While it is visible,
     * D-pad left starts over from the beginning.
     */
    fun showContinueText(text: String) {
        handlerTask.removeCallbacks(hideContinueText)
        llContinue.visible()
        tvContinue.text = text
        handlerTask.postDelayed(hideContinueText, 4000)
    }

    /**
     *  播放完成界面
     */
    fun showCompleteView() {
        // Inflated once, like the error view. The PREPARING state hides it again on the next load.
        if (llComplete == null) {
            val inflate = completeViewStub.inflate()
            tvReplay = inflate.findViewById(R.id.tv_replay)
            tvClose = inflate.findViewById(R.id.tv_close)
            llComplete = inflate.findViewById(R.id.ll_complete)
            tvReplay!!.setOnClickListener {
                actionListener?.replay()
            }
            tvClose!!.setOnClickListener {
                actionListener?.close()
            }
        }
        llComplete?.visible()
    }

    /**
     * Callbacks the hosting screen implements; this view calls each one only through the nullable
     * actionListener.
     */
    interface PlayerActionListener {

        /**
         * Called once, on the first PLAYING state, with the duration in milliseconds narrowed to
         * Int.
         */
        fun onVideoStart(duration: Int)

        // 下一个视频
        fun nextVideo()

        // 上一个视频
        fun lastVideo()

        // 视频清晰度
        fun onQualityClick()

        // 进入画中画
        fun enterPicMode(width: Int, height: Int)

        // 切换音轨
        fun onAudioTrackClick()

        // 点击字幕
        fun onSubtitleClick()

        // 重新播放
        fun replay()

        // 关闭
        fun close()

        // 视频播放结束
        fun onVideoComplete()

        fun getNextFileName(): String

        fun getLastFileName(): String
        /**
         * Passed to the engine popup when it opens.
         */
        fun isHlsVideo(): Boolean

        fun showToast(toast: String)
    }
}
