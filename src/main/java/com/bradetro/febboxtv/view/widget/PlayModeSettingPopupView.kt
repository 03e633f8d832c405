/*
 * Shows an anchored popup listing play modes plus a start-preview row, for either audio or video
 * playback depending on fromAudio. Each mode row writes its AudioPlayMode into the matching
 * LiveData, fires the shared listener and dismisses. The preview row fires its own listener
 * instead. Both listeners come from setListener and are null until it is called.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.widget.LinearLayout
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.livedata.AudioPlayModeLiveData
import com.bradetro.febboxtv.livedata.VideoPlayModeLiveData
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.lxj.xpopup.core.AttachPopupView
import com.owen.focus.FocusBorder

class PlayModeSettingPopupView(
    context: Context,
    private val fromAudio : Boolean = false
) :
    AttachPopupView(context) {

    /**
     * Set in onCreate and shared by all six rows, so focus highlighting moves one border between
     * them.
     */
    private lateinit var focusBorder: FocusBorder

    private var listener: DialogAction.ActionListener? = null

    private var startPreviewListener: DialogAction.ActionListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_play_mode_setting
    }

    override fun onCreate() {
        super.onCreate()

        focusBorder = CommonUtils.getFocusBorder(this)

        val btn1 = findViewById<LinearLayout>(R.id.layout_none)
        val btn2 = findViewById<LinearLayout>(R.id.layout_list_loop)
        val btn3 = findViewById<LinearLayout>(R.id.layout_single_loop)
        val btn4 = findViewById<LinearLayout>(R.id.layout_list_once)
        val btn5 = findViewById<LinearLayout>(R.id.layout_random)
        val btn6 = findViewById<LinearLayout>(R.id.layout_start_preview)

        btn1.focusScale(focusBorder)
        btn2.focusScale(focusBorder)
        btn3.focusScale(focusBorder)
        btn4.focusScale(focusBorder)
        btn5.focusScale(focusBorder)
        btn6.focusScale(focusBorder)

        // Focus goes to the list-loop row after a 200 ms delay rather than at once, whatever mode
        // is currently stored.
        btn2.postDelayed({
            btn2.requestFocus()
        }, 200)

        // Does not touch either LiveData, so choosing preview leaves the stored play mode
        // unchanged.
        btn6.setOnClickListener {
            startPreviewListener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }

        // Every mode row sets the LiveData value before calling listener, so the listener can read
        // the new mode. When setListener was never called, the safe call skips the listener and
        // the popup still dismisses.
        btn5.setOnClickListener {
            if (fromAudio) {
                AudioPlayModeLiveData.get().value = AudioPlayMode.RANDOM_PLAY
            } else {
                // The video LiveData is also given AudioPlayMode values, so both LiveData hold the
                // same enum type.
                VideoPlayModeLiveData.get().value = AudioPlayMode.RANDOM_PLAY
            }
            listener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }

        btn4.setOnClickListener {
            if (fromAudio) {
                AudioPlayModeLiveData.get().value = AudioPlayMode.LIST_ONCE
            } else {
                VideoPlayModeLiveData.get().value = AudioPlayMode.LIST_ONCE
            }
            listener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }

        btn3.setOnClickListener {
            if (fromAudio) {
                AudioPlayModeLiveData.get().value = AudioPlayMode.SINGLE_LOOP
            } else {
                VideoPlayModeLiveData.get().value = AudioPlayMode.SINGLE_LOOP
            }
            listener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }

        btn2.setOnClickListener {
            if (fromAudio) {
                AudioPlayModeLiveData.get().value = AudioPlayMode.LIST_LOOP
            } else {
                VideoPlayModeLiveData.get().value = AudioPlayMode.LIST_LOOP
            }
            listener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }

        btn1.setOnClickListener {
            if (fromAudio) {
                AudioPlayModeLiveData.get().value = AudioPlayMode.NONE
            } else {
                VideoPlayModeLiveData.get().value = AudioPlayMode.NONE
            }
            listener?.onClick()
            this@PlayModeSettingPopupView.dismiss()
        }
    }

    /**
     * Call this before the user can click; the popup does not require it, and without it clicks
     * only update the LiveData.
     */
    fun setListener(
        listener: DialogAction.ActionListener,
        startPreviewListener: DialogAction.ActionListener
    ) {
        this.listener = listener
        this.startPreviewListener = startPreviewListener
    }
}
