/*
 * A TV player overlay for subtitle settings: size, delay, background, translation and a jump to a
 * recently shown line. Changes are applied to a SimpleSubtitleView, and size and background are
 * saved through SPStaticUtils. The constructor only inflates the layout and wires click handlers.
 * init must run before any handler that touches subtitleView, playerView or fragmentManager,
 * because those are lateinit. No field holds the delay: the seconds text in delayValue is read
 * back as the current delay, so every delay change must go through adjustDelay or applyDelay to
 * keep the label and subtitle view in step.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.avery.subtitle.model.Subtitle
import com.avery.subtitle.widget.SimpleSubtitleView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.livedata.CloseSubtitleLivaData
import com.bradetro.febboxtv.livedata.OpenTranslateSubtitleLivaData
import com.bradetro.febboxtv.livedata.PlayControlClickLivaData
import com.bradetro.febboxtv.utils.SubtitleDelayMapper
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.dialog.LastSaidFragment

class SubtitleSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  private val actionBar: LinearLayout
  private val subtitleTranslate: ImageView
  private val lastSaid: ImageView
  private val delayControl: ImageView
  private val sizeControl: ImageView
  private val sizeControlLayout: RelativeLayout
  private val sizeControlClose: ImageView
  private val delayControlLayout: RelativeLayout
  private val delayControlClose: ImageView
  private val subtitleBg: ImageView
  private val closeSubtitle: ImageView
  private val sizeDecrease: ImageView
  private val sizeIncrease: ImageView
  private val sizeValue: TextView
  private val delayDecrease: ImageView
  private val delayIncrease: ImageView
  private val delayValue: TextView
  private val subtitlePos: ImageView

  /**
   * Assigned only by init; callers outside the class can read it but never replace it.
   */
  internal lateinit var subtitleView: SimpleSubtitleView
    private set

  private lateinit var playerView: TvPlayVideoView

  private lateinit var fragmentManager: FragmentManager

  /**
   * Receives the new delay in milliseconds after each ±500 ms step and after a last-said pick;
   * applyDelay alone does not call it.
   */
  var onDelaySaveListener: ((Int) -> Unit)? = null

  init {
    // Passing this as the root attaches the inflated children directly to this FrameLayout.
    val root = LayoutInflater.from(context).inflate(R.layout.view_subtitle_setting, this)

    actionBar = root.findViewById(R.id.actionBar)
    sizeControlLayout = root.findViewById(R.id.sizeControlLayout)
    sizeControlClose = root.findViewById(R.id.sizeControlClose)
    delayControlLayout = root.findViewById(R.id.delayControlLayout)
    delayControlClose = root.findViewById(R.id.delayControlClose)
    lastSaid = root.findViewById(R.id.lastSaid)
    delayControl = root.findViewById(R.id.delayControl)
    sizeControl = root.findViewById(R.id.sizeControl)
    subtitleTranslate = root.findViewById(R.id.subtitleTranslate)
    subtitleBg = root.findViewById(R.id.subtitleBg)
    closeSubtitle = root.findViewById(R.id.closeSubtitle)
    sizeDecrease = root.findViewById(R.id.sizeDecrease)
    sizeIncrease = root.findViewById(R.id.sizeIncrease)
    sizeValue = root.findViewById(R.id.sizeValue)
    delayDecrease = root.findViewById(R.id.delayDecrease)
    delayIncrease = root.findViewById(R.id.delayIncrease)
    delayValue = root.findViewById(R.id.delayValue)
    subtitlePos = root.findViewById(R.id.subtitlePos)
    // Runs last because each listener refers to views that must already be assigned above.
    initListener()
  }


  fun getSubtitlePosView(): ImageView = subtitlePos

  fun init(
    subtitleView: SimpleSubtitleView,
    fragmentManager: FragmentManager,
    tvPlayVideoView: TvPlayVideoView
  ) {
    this.subtitleView = subtitleView
    this.fragmentManager = fragmentManager
    this.playerView = tvPlayVideoView
    // Must follow the assignments, since it calls into subtitleView.
    initSubtitleParam()
  }

  private fun initListener() {
    closeSubtitle.setOnClickListener { hideSubtitleAction(this, it) }
    subtitleTranslate.setOnClickListener { openTranslateAction(it) }
    lastSaid.setOnClickListener { showLastSaidAction(this, it) }
    delayControl.setOnClickListener { showDelayControlAction(this, it) }
    sizeControl.setOnClickListener { showSizeControlAction(this, it) }
    sizeControlClose.setOnClickListener { hideSizeControlAction(this, it) }
    delayControlClose.setOnClickListener { hideDelayControlAction(this, it) }
    sizeIncrease.setOnClickListener { increaseSizeAction(this, it) }
    sizeDecrease.setOnClickListener { decreaseSizeAction(this, it) }
    delayIncrease.setOnClickListener { increaseDelayAction(this, it) }
    delayDecrease.setOnClickListener { decreaseDelayAction(this, it) }
    subtitleBg.setOnClickListener { toggleSubtitleBgAction(this, it) }
  }

  private fun initSubtitleParam() {
    // With no saved value, size 24 is applied and shown in the label.
    val size = SPStaticUtils.getInt("subtitle_size", 24)
    subtitleView.changeSize(size)
    sizeValue.text = size.toString()
    if (SPStaticUtils.getBoolean("open_subtitle_bg", false)) {
      subtitleView.setBackgroundColor(Color.parseColor("#B3000000"))
    } else {
      subtitleView.setBackgroundColor(Color.TRANSPARENT)
    }
  }


  /**
   * Only swaps the icon; the translation itself is started elsewhere through
   * OpenTranslateSubtitleLivaData.
   */
  fun translateSubtitle(translate: Boolean) {
    if (translate) {
      subtitleTranslate.setImageResource(R.drawable.ic_subtitle_translate)
    } else {
      subtitleTranslate.setImageResource(R.drawable.ic_subtitle_no_translate)
    }
  }

  /**
   * Steps from the displayed delay. For example, a label parsed as 1.5 s gives 1500, and +500
   * gives 2000, which goes to the subtitle view, the label, the listener and the play-control
   * signal.
   */
  private fun adjustDelay(deltaMs: Int) {
    val newDelay = currentDelayMs() + deltaMs
    subtitleView.setDelay(newDelay)
    delayValue.text = SubtitleDelayMapper.formatSeconds(newDelay)
    onDelaySaveListener?.invoke(newDelay)
    PlayControlClickLivaData.get().value = true
  }

  private fun currentDelayMs(): Int {
    // The label text must parse as a Float, so formatSeconds output has to stay plain numeric or
    // this throws NumberFormatException.
    val seconds = delayValue.text.toString().toFloat()
    // toInt truncates toward zero: 0.75 becomes 750 and -0.5 becomes -500.
    return (seconds * 1000).toInt()
  }

  companion object {
    fun openTranslateAction(view: View) {
      // Only signals; observers of this live data decide what translation means.
      OpenTranslateSubtitleLivaData.get().value = true
    }

    private fun hideSubtitleAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // Hides the whole settings overlay; closing the subtitles themselves is left to observers of
      // CloseSubtitleLivaData.
      view.visibility = GONE
      CloseSubtitleLivaData.get().value = true
    }

    private fun decreaseDelayAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // Delay moves in fixed 500 ms steps in both directions.
      view.adjustDelay(-500)
    }

    private fun toggleSubtitleBgAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // The saved flag is the only background state, so each click inverts whatever was last
      // persisted.
      val openBg = !SPStaticUtils.getBoolean("open_subtitle_bg", false)
      if (openBg) {
        view.subtitleView.setBackgroundColor(Color.parseColor("#B3000000"))
        view.subtitleBg.setImageResource(R.drawable.ic_subtitle_bg_open)
      } else {
        view.subtitleView.setBackgroundColor(Color.TRANSPARENT)
        view.subtitleBg.setImageResource(R.drawable.ic_subtitle_bg_close)
      }

      // Saved after the view is updated; initSubtitleParam reads it back on the next init.
      SPStaticUtils.put("open_subtitle_bg", openBg)
      PlayControlClickLivaData.get().value = true
    }

    private fun showLastSaidAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      val subtitles = view.subtitleView.subtitles
      // A null or empty list shows a toast and leaves playback running.
      if (subtitles != null && subtitles.size > 0) {
        // Playback is paused before the dialog opens so the listed lines stop advancing.
        view.playerView.onVideoPause()
        val fragment = LastSaidFragment()
        fragment.setSelectPos(view.subtitleView.currSubtitlePos)
        fragment.setSubtitleData(view.subtitleView.subtitles)
        fragment.setOnItemClickListener(object : LastSaidFragment.OnLastSaidListener {
          override fun onLastSaidClick(subtitle: Subtitle) {
            // setCurrSubtitle returns the delay needed to land on the chosen line, in
            // milliseconds.
            val subDelay = view.subtitleView.setCurrSubtitle(subtitle)
            // Round the delay down to the nearest half second
            val seconds = kotlin.math.floor(subDelay / 1000f * 2) / 2
            val delayMs = (seconds * 1000).toInt()
            // Updating the label here means later ±500 ms steps start from this snapped value.
            view.applyDelay(delayMs)
            view.onDelaySaveListener?.invoke(delayMs)
            view.subtitleView.start()
          }
        })
        fragment.show(view.fragmentManager, "LastSaidFragment")
      } else {
        ToastUtils.showShort("Subtitle is empty")
      }

    }

    private fun showDelayControlAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // Replaces the action bar with the delay panel and moves D-pad focus onto its first button.
      view.actionBar.gone()
      view.delayControlLayout.visible()
      view.delayDecrease.requestFocus()
      PlayControlClickLivaData.get().value = true
    }

    private fun showSizeControlAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // Same panel swap as the delay control, for the size panel.
      view.actionBar.gone()
      view.sizeControlLayout.visible()
      view.sizeDecrease.requestFocus()
      PlayControlClickLivaData.get().value = true
    }

    private fun hideSizeControlAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      view.sizeControlLayout.gone()
      view.actionBar.visible()
      // Focus returns to the button that opened the panel, so the remote's position is kept.
      view.sizeControl.requestFocus()
      PlayControlClickLivaData.get().value = true
    }

    private fun hideDelayControlAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      view.delayControlLayout.gone()
      view.actionBar.visible()
      view.delayControl.requestFocus()
      PlayControlClickLivaData.get().value = true
    }

    private fun increaseSizeAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      // Size has no upper bound on increase; only decrease is clamped.
      val newSize = SPStaticUtils.getInt("subtitle_size", 24) + 1
      view.sizeValue.text = newSize.toString()
      SPStaticUtils.put("subtitle_size", newSize)
      view.subtitleView.changeSize(newSize)
      PlayControlClickLivaData.get().value = true
    }

    private fun decreaseSizeAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      var newSize = SPStaticUtils.getInt("subtitle_size", 24) - 1
      // Lower bound of 10: a saved 10 becomes 9 and is clamped back to 10, so repeated presses
      // stay at 10.
      newSize = if (newSize < 10) 10 else newSize
      view.sizeValue.text = newSize.toString()
      SPStaticUtils.put("subtitle_size", newSize)
      view.subtitleView.changeSize(newSize)
      PlayControlClickLivaData.get().value = true
    }

    private fun increaseDelayAction(
      view: SubtitleSettingView,
      anchor: View
    ) {
      view.adjustDelay(500)
    }

  }

  /**
   * Sets the delay without calling onDelaySaveListener or posting PlayControlClickLivaData;
   * callers that need those must trigger them themselves.
   */
  fun applyDelay(delayMs: Int) {
    subtitleView.setDelay(delayMs)
    delayValue.text = SubtitleDelayMapper.formatSeconds(delayMs)
  }
}
