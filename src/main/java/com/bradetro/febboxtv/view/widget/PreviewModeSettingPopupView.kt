/*
 * Shows an anchored popup for image preview settings: start, interval and switch effect. Start
 * calls its listener and dismisses. Interval and effect call their listeners but keep the popup
 * open, and two LiveData observers keep the value labels showing the current interval and effect.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.livedata.PicIntervalLiveData
import com.bradetro.febboxtv.livedata.PicSwitchEffectLiveData
import com.lxj.xpopup.core.AttachPopupView

class PreviewModeSettingPopupView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val startListener: DialogAction.ActionListener,
    private val intervalListener: DialogAction.ActionListener,
    private val effectListener: DialogAction.ActionListener,
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_preview_mode_setting
    }

    override fun onCreate() {
        super.onCreate()

        val btn1 = findViewById<LinearLayout>(R.id.layout_start)
        val btn2 = findViewById<LinearLayout>(R.id.layout_interval)
        val btn3 = findViewById<LinearLayout>(R.id.layout_effect)
        val text1 = findViewById<TextView>(R.id.text_interval_value)
        val text2 = findViewById<TextView>(R.id.text_effext_value)

        btn1.postDelayed(
            {
                btn1.requestFocus()
            },
            200
        )

        // Start is the only row that closes the popup.
        btn1.setOnClickListener {
            startListener.onClick()
            this@PreviewModeSettingPopupView.dismiss()
        }

        btn2.setOnClickListener {
            intervalListener.onClick()
        }

        btn3.setOnClickListener {
            effectListener.onClick()
        }

        // The observers are bound to lifecycleOwner rather than the popup, so they stay registered
        // until that owner is destroyed. They are added again on each onCreate. For example, an
        // interval of 3 shows as "3s".
        PicIntervalLiveData.get().observe(lifecycleOwner) {
            text1.text = "${it}s"
        }

        PicSwitchEffectLiveData.get().observe(lifecycleOwner) {
            text2.text = it.toString()
        }
    }
}
