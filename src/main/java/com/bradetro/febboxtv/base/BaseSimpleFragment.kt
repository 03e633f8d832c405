/*
 * Serves fragments with a layout resource: the Fragment constructor taking layoutId makes the
 * default onCreateView inflate it. Setup runs from onViewCreated, so it repeats each time the view
 * is recreated, for example when the fragment returns from the back stack. Both resume and show
 * events lead to onFragmentResume.
 */
package com.bradetro.febboxtv.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.bradetro.febboxtv.listener.LoadView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Fragment whose view is inflated from layoutId; the subclass binds it through its binding
 * delegate. Once the view exists, initView, initData and initListener run in that order; each
 * time the page then comes in front of the user, onFragmentResume is called. Only the popup
 * loading view is implemented.
 */
abstract class BaseSimpleFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), LoadView {
    private var loadingPopupView: LoadingPopupView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is skipped here; onHiddenChanged reports it once it is shown.
        if (!isHidden) {
            onFragmentResume()
        }
    }

    /**
     * A page that its activity shows again after hiding it is resumed for the user as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: hidden and then shown while resumed calls onFragmentResume; shown while paused
        // waits for onResume instead.
        if (!hidden && isResumed) {
            onFragmentResume()
        }
    }

    /**
     * Called each time the page comes in front of the user: on resume while shown, and when shown
     * again while resumed; always after the view was set up.
     */
    open fun onFragmentResume() {
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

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
        // Back dismisses the spinner, but a tap outside does not. requireContext throws if this is
        // called while the fragment is detached.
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
