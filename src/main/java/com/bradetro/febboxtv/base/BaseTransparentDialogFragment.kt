/*
 * Serves title-less dialogs on a transparent window. onCreateDialog changes the dialog before
 * DialogFragment gives it content. The loading popup is created lazily. showAllowingStateLoss adds
 * the dialog with a transaction that may commit after the host saved its state.
 */
package com.bradetro.febboxtv.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bradetro.febboxtv.listener.LoadView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Dialog without a title whose window background is transparent, so only the subclass's layout
 * shows; the subclass sizes the window in onStart. Only the popup loading view is implemented.
 */
abstract class BaseTransparentDialogFragment : DialogFragment(), LoadView {
    private var loadingPopupView: LoadingPopupView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog gets content, which is why it is
        // requested here, as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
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
        loadingPopupView?.smartDismiss()
    }

    /** Shows the dialog even after the host saved its state; nothing when the manager is gone. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // canCommit decides from whether the manager was destroyed; when it returns false, nothing
        // is added.
        if (!DialogFragmentShow.canCommit(manager.isDestroyed)) return
        // commitAllowingStateLoss does not throw after state was saved, as show would; the added
        // dialog may be lost if the host is later restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
