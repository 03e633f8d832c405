/*
 * Fragment base that hosts subclass Compose content in a ComposeView and implements LoadView with
 * a lazily built XPopup loading dialog. The page-level loading and error callbacks do nothing
 * here. The dialog is created once and reused for later show and hide calls.
 */
package com.bradetro.febboxtv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.bradetro.febboxtv.listener.LoadView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

abstract class BaseComposeFragment : Fragment(), LoadView {
    private var loadingPopupView: LoadingPopupView? = null

    override fun showLoadingPage() {

    }

    override fun showErrorPage() {

    }

    override fun showLoadingView() {
        if (loadingPopupView != null && loadingPopupView!!.isShow()) {
            return
        }
        if (loadingPopupView != null && loadingPopupView!!.isShow()) {
            return
        }
        // The dialog is built on first use with an empty message and closes on back press but not
        // on a touch outside it.
        if (loadingPopupView == null) {
            loadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asLoading("")
        }
        loadingPopupView!!.show()
    }

    override fun hideLoadingPage() {

    }

    override fun hideLoadingView() {
        // Does nothing if the loading view was never created.
        loadingPopupView?.smartDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached when the view is created.
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when the view tree's lifecycle is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OnContent()
            }
        }
    }

    @Composable
    abstract fun OnContent()
}
