/*
 * Once the preview popup shows, dismissing its dialog calls the activity's hideBottomBarTimer.
 * previewPopup must be non-null by then, or the !! throws.
 */
package com.bradetro.febboxtv.view.detail

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 预览弹窗回调
 */
class PreviewPopupCallback(private val activity: ImagePreviewActivity) : SimpleCallback() {
    
    override fun onShow(popupView: BasePopupView) {
        activity.previewPopup!!.dialog?.setOnDismissListener {
            activity.hideBottomBarTimer()
        }
    }
}
