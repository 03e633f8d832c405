/*
 * Downloads a file from a URL to a local path, shows the progress, then offers to install it.
 * initData builds one Rx chain: the URL goes to download2, and writeResponseToFile streams the
 * response body to disk while it posts progress to the UI thread. A true result reveals the
 * install button, while false or an error shows a toast and closes the dialog. The Disposable
 * saved on subscribe lets cancel stop the chain, and url and path must be set through newInstance
 * before the dialog shows.
 */
package com.bradetro.febboxtv.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.databinding.DialogUpdatingBinding
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.listener.WriteProgressListener
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.dialog.BaseBindingCenterDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File

class UpdatingDialog : BaseBindingCenterDialog<DialogUpdatingBinding>(R.layout.dialog_updating) {

    private var url by arg<String>()
    private var path by arg<String>()
    /**
     * Stays null until the chain subscribes, and onCancelClick uses it to stop the download.
     */
    private var disposable: Disposable? = null

    override fun initData() {
        Observable.just(url)
            .flatMap { startDownload(it) }
            .transform(this)
            .subscribeTo(
                onNext = { showInstallButton(it) },
                onSubscribe = { storeDisposable(it) },
                onError = ::onDownloadError
            )
    }

    override fun initListener() {
        binding.tvInstall.setOnClickListener(::onInstallClick)
        binding.tvCancel.setOnClickListener(::onCancelClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
    }

    private fun startDownload(url: String): Observable<Boolean> =
        Http.getService().download2(url)
            .map(::writeResponseToFile)

    private fun writeResponseToFile(body: ResponseBody): Boolean {
        val contentLength = body.contentLength()
        // The progress bar counts kilobytes
        binding.progressBar.max = (contentLength / 1024).toInt()

        val outputFile = File(path)
        return FileUtils.writeFileFromIsWithListener(outputFile, body.byteStream(), object :
            WriteProgressListener {
            override fun onProgress(progress: Long) {
                // The listener posts each update to the UI thread because it touches views. If the
                // fragment is detached, activity is null and the update is skipped.
                activity?.runOnUiThread {
                    reportProgress(progress.toLong(), contentLength)
                }
            }
        })
    }

    private fun reportProgress(progress: Long, max: Long) {
        // This uses the same 1024 divisor as max, so the bar is full at completion. For example,
        // 1,048,576 bytes gives 1024 of 5120.
        binding.progressBar.progress = (progress / 1024).toInt()
        binding.tvSize.text = FileUtils.byte2FitMemorySize(progress) + "/" + FileUtils.byte2FitMemorySize(max)
    }

    private fun showInstallButton(it: Boolean) {
        // False means the file write did not succeed.
        if (!it) {
            ToastUtils.showShort("Download failed")
            dismissAllowingStateLoss()
            return
        }
        binding.tvInstall.visible()
        binding.tvInstall.requestFocus()
    }

    private fun storeDisposable(it: Disposable) {
        disposable = it
    }

    private fun onDownloadError(it: ApiException) {
        ToastUtils.showShort("Download failed:" + it.message)
        // The toast shows first, and the dismiss runs 200 ms later on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            dismissAllowingStateLoss()
        }
    }

    fun onInstallClick(view: View) {
        context?.let {
            // Installs from the same path the download wrote to. Nothing happens if the fragment
            // has no context.
            CommonUtils.installAPK(it, File(path))
        }
    }

    fun onCancelClick(view: View) {
        // Disposing before the dismiss stops the download chain. If the chain has not subscribed
        // yet, there is nothing to dispose.
        disposable?.dispose()
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(url: String, path: String): UpdatingDialog {
            return UpdatingDialog().apply {
                this.url = url
                this.path = path
            }
        }
    }
}
