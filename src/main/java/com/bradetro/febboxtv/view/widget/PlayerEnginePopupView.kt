/*
 * Shows an anchored popup for choosing among the IJK, VLC and EXO player engines, and marks the
 * currently stored engine with its check image. When hls is true the IJK row is hidden, and focus
 * falls back to the VLC row. A click stores the chosen engine in PlayerEngineLivaData and
 * dismisses; there is no callback, so any reaction comes from that LiveData's observers.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.lxj.xpopup.core.AttachPopupView
import com.owen.focus.FocusBorder

class PlayerEnginePopupView(private val hls: Boolean, context: Context) : AttachPopupView(context) {

    private lateinit var focusBorder: FocusBorder

    override fun getImplLayoutId(): Int {
        return R.layout.view_player_engine
    }

    override fun onCreate() {
        super.onCreate()

        focusBorder = CommonUtils.getFocusBorder(this)

        val btn1 = findViewById<FrameLayout>(R.id.layout_ijk)
        val btn2 = findViewById<FrameLayout>(R.id.layout_vlc)
        val btn3 = findViewById<FrameLayout>(R.id.layout_exo)
        val btn4 = findViewById<ImageView>(R.id.img_ijk)
        val btn5 = findViewById<ImageView>(R.id.img_vlc)
        val btn6 = findViewById<ImageView>(R.id.img_exo)

        btn1.focusScale(focusBorder)
        btn2.focusScale(focusBorder)
        btn3.focusScale(focusBorder)

        // A null stored value is treated as IJK, so the IJK check shows by default.
        val engine = PlayerEngineLivaData.get().value ?: PlayerEngine.IJK
        // Returns the row that should get first focus and shows the check image of the current
        // engine; an unmatched engine falls back to the IJK row.
        var wantRequestFocus: View = when (engine) {
            PlayerEngine.IJK -> {
                btn4.visible()
                btn1
            }
            PlayerEngine.VLC -> {
                btn5.visible()
                btn2
            }
            PlayerEngine.EXO -> {
                btn6.visible()
                btn3
            }
            else -> {
                btn4.visible()
                btn1
            }
        }

        if (hls) {
            btn1.gone()
        }

        // Move focus to VLC when the selected row is hidden
        if (hls && engine == PlayerEngine.IJK || wantRequestFocus.visibility != View.VISIBLE) {
            wantRequestFocus = btn2
        }

        wantRequestFocus.postDelayed(
            {
                wantRequestFocus.requestFocus()
            },
            200
        )

        btn1.setOnClickListener {
            PlayerEngineLivaData.get().value = PlayerEngine.IJK
            this@PlayerEnginePopupView.dismiss()
        }

        btn2.setOnClickListener {
            PlayerEngineLivaData.get().value = PlayerEngine.VLC
            this@PlayerEnginePopupView.dismiss()
        }

        btn3.setOnClickListener {
            PlayerEngineLivaData.get().value = PlayerEngine.EXO
            this@PlayerEnginePopupView.dismiss()
        }
    }
}
