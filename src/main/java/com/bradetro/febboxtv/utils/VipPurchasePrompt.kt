/*
 * Shows the VIP purchase dialog under the tag "VipDialogFragment", or a short coming-soon toast
 * instead when isAmazonChannel returns true.
 */
package com.bradetro.febboxtv.utils

import androidx.fragment.app.FragmentManager
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.dialog.VipDialogFragment

object VipPurchasePrompt {

    fun show(fragmentManager: FragmentManager) {
        if (isAmazonChannel()) {
            ToastUtils.showShort(R.string.vip_toast_not_purchase_coming_soon)
            return
        }

        VipDialogFragment().show(fragmentManager, "VipDialogFragment")
    }

    fun isAmazonChannel(): Boolean {
        // Returns false unconditionally, so show always opens the dialog.
        return false
    }
}
