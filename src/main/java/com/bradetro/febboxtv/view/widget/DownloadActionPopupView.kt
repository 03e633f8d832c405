/*
 * Attached action menu for one download. The status passed in picks the labels for the action and
 * cancel entries, and each choice is reported to the DownloadDealListener. The action and cancel
 * entries dismiss the popup after notifying, while the line entry only notifies.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.lxj.xpopup.core.AttachPopupView

class DownloadActionPopupView(
    context: Context,
    private val status: Int,
    private val listener: DownloadDealListener
) :
    AttachPopupView(context) {

    /**
     * The host implements these callbacks; which one fires depends on the entry clicked, not on
     * status.
     */
    interface DownloadDealListener {
        fun toOffline()
        fun doCancel()
        fun doAction()
    }

    override fun onCreate() {
        super.onCreate()
        val tvAction = findViewById<TextView>(R.id.tv_action)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val line = findViewById<TextView>(R.id.line)
        // 1: download finished, 2: paused, otherwise still downloading
        when (status) {
            // A finished download offers only deletion: cancel is hidden and the line entry is
            // shown.
            1 -> {
                tvAction.text = "Delete Files"
                tvCancel.gone()
                line.visible()
            }
            2 -> {
                tvAction.text = "Continue"
                tvCancel.text = "Cancel Download"
            }
            else -> {
                tvAction.text = "Suspend"
                tvCancel.text = "Cancel Download"
            }
        }
        // Focus moves to the action entry 200 ms after creation.
        tvAction.postDelayed({ tvAction.requestFocus() }, 200)
        tvAction.setOnClickListener {
            listener.doAction()
            dismiss()
        }
        tvCancel.setOnClickListener {
            listener.doCancel()
            dismiss()
        }
        line.setOnClickListener {
            listener.toOffline()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.download_action_popup_layout
    }

}
