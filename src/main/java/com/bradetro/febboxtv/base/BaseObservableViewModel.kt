/*
 * ViewModel base that implements LoadView by forwarding each call to an attached LoadView, so
 * loading and error feedback reaches whatever screen was registered through setLoadingView.
 */
package com.bradetro.febboxtv.base

import com.bradetro.febboxtv.listener.LoadView

open class BaseObservableViewModel : ObservableViewModel(), LoadView {
    /**
     * While this is null, every LoadView call is ignored.
     */
    var loadView: LoadView? = null

    override fun showLoadingPage() {
        loadView?.showLoadingPage()
    }

    override fun showErrorPage() {
        loadView?.showErrorPage()
    }

    override fun showLoadingView() {
        loadView?.showLoadingView()
    }

    override fun hideLoadingPage() {
        loadView?.hideLoadingPage()
    }

    override fun hideLoadingView() {
        loadView?.hideLoadingView()
    }

    fun setLoadingView(loadingView: LoadView) {
        this.loadView = loadingView
    }
}
