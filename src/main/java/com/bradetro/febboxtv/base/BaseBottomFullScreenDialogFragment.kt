/*
 * Serves view-based dialogs that should cover the screen. The window is resized in onStart. The
 * loading popup is created lazily and reused.
 */
package com.bradetro.febboxtv.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bradetro.febboxtv.listener.LoadView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Dialog whose window fills the screen from the bottom edge on a transparent background, so the
 * subclass's layout draws all of it. Only the popup loading view is implemented.
 */
abstract class BaseBottomFullScreenDialogFragment : DialogFragment(), LoadView {
    private var loadingPopupView: LoadingPopupView? = null

    override fun onStart() {
        // The dialog is shown by super.onStart, so its window exists when it is sized right after.
        super.onStart()
        // dialog is null when the fragment is not showing as a dialog; then nothing is sized.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun showLoadingPage() {
    }

    override fun showErrorPage() {
    }

    override fun hideLoadingPage() {
    }

    /**
     * The popup is built once from the fragment's context and reused; a showing popup is not shown
     * again.
     */
    override fun showLoadingView() {
        // requireContext throws if the fragment is detached, so this must be called while it is
        // attached. Back dismisses the spinner; a touch outside does not.
        val popup = loadingPopupView ?: XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asLoading("")
            .also { loadingPopupView = it }
        if (!popup.isShow()) {
            popup.show()
        }
    }

    override fun hideLoadingView() {
        // Does nothing when the popup was never built.
        loadingPopupView?.smartDismiss()
    }
}
