/*
 * Full-screen confirm dialog. onCreate fills the title, message and two buttons from the
 * constructor arguments, hides whatever is blank or switched off, and wires each button so a click
 * closes the popup. The positive button takes focus shortly after creation, and both buttons share
 * one focus border.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.lxj.xpopup.core.BasePopupView

class ConfirmMsgPopupView(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val positiveVisible: Boolean = true,
    private val negativeVisible: Boolean = true,
    private val positiveListener: View.OnClickListener? = null,
    private val negativeListener: View.OnClickListener? = null,
) : BasePopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val positive = findViewById<TextView>(R.id.tv_positive)
        val negative = findViewById<TextView>(R.id.tv_negative)
        // A null or blank title hides the view instead of showing an empty line, and the content
        // below follows the same rule.
        if (!title.isNullOrBlank()) {
            tvTitle.visible()
            tvTitle.text = title
        } else {
            tvTitle.gone()
        }
        if (!content.isNullOrBlank()) {
            tvContent.visible()
            tvContent.text = content
        } else {
            tvContent.gone()
        }
        // Blank button text keeps whatever label the layout defines.
        if (!positiveText.isNullOrBlank()) {
            positive.text = positiveText
        }
        if (!negativeText.isNullOrBlank()) {
            negative.text = negativeText
        }
        if (positiveVisible) {
            positive.visible()
        } else {
            positive.gone()
        }
        if (negativeVisible) {
            negative.visible()
        } else {
            negative.gone()
        }
        // Focus is requested 200 ms later, after the popup's views are attached; if the positive
        // button is gone, it cannot take focus.
        positive.postDelayed({ positive.requestFocus() }, 200)
        // The positive button calls its listener before dismissing, while the negative handler
        // below dismisses first and then calls its listener.
        positive.setOnClickListener {
            positiveListener?.onClick(it)
            dismiss()
        }
        negative.setOnClickListener {
            dismiss()
            negativeListener?.onClick(it)
        }
        val focusBorder = CommonUtils.getFocusBorder(this)
        positive.focusScale(focusBorder)
        negative.focusScale(focusBorder)
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.full_screen_confirm_popup_layout
    }
}
