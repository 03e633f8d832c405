/*
 * EventBus registration happens after super.onCreate and before initView, so subscribers are live
 * while the view and data are set up; unregistering happens before super.onDestroy. The loading
 * popup is created lazily on first use and kept for the activity's life.
 */
package com.bradetro.febboxtv.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradetro.febboxtv.listener.LoadView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import org.greenrobot.eventbus.EventBus

/**
 * Activity whose layout comes from a data-binding class: the subclass's binding delegate inflates
 * it and sets it as the content view on first use. onCreate runs initView, initData and
 * initListener in that order. Only the popup loading view is implemented; the page calls do
 * nothing.
 */
abstract class BaseBindingActivity : AppCompatActivity(), LoadView {
    private var loadingPopupView: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a second register from throwing, since EventBus rejects a
        // subscriber that is already registered.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        // Checked regardless of enableEventBus, so a registration made elsewhere is still removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * A subclass with @Subscribe methods returns true to be registered with EventBus while it
     * lives.
     */
    open fun enableEventBus(): Boolean = false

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
     * The popup is built once and reused; a showing popup is not shown again.
     */
    override fun showLoadingView() {
        // Back dismisses the spinner, but a touch outside does not.
        val popup = loadingPopupView ?: XPopup.Builder(this)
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
