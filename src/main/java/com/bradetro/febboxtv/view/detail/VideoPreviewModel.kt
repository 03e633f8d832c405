/*
 * Drives the download control of a video preview screen: it looks up the local download record for
 * a file id and shows its state on the bound download view, deletes the local file and its record,
 * and fetches a download entry from the server into LiveData. init must be called before any
 * method that touches the binding, or the lateinit property throws. Record lookups run on the IO
 * dispatcher, and view updates switch back to Main.
 */
package com.bradetro.febboxtv.view.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.base.BaseObservableViewModel
import com.bradetro.febboxtv.databinding.ActivityVideoPreviewBinding
import com.bradetro.febboxtv.http.requestApiList
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPreviewModel :BaseObservableViewModel(){
    //set in init()
    private lateinit var binding: ActivityVideoPreviewBinding
    /**
     * Set only when the request succeeds with a non-empty list, and then to the first item, so
     * observers see nothing on an empty list or a failure.
     */
    val downloadUrl = MutableLiveData<DownloadUrl?>()

    fun init(binding: ActivityVideoPreviewBinding) {
        this.binding = binding
    }

    fun deleteDownloadFile(fid: String?) {
        showLoadingView()
        viewModelScope.launch(Dispatchers.IO) {
            val downloadingFiles = DownloadFileHelper.getInstance().findDownloadByFid(fid)
            // Only the first matching record is removed; with no record, loading is still hidden
            // and the view is still reset.
            if (downloadingFiles.isNotEmpty()) {
                val file = downloadingFiles.first()
                FileUtils.delete(File(file.localPath, file.fileName))
                DownloadFileHelper.getInstance().delete(file)
            }
            withContext(Dispatchers.Main) {
                hideLoadingView()
                binding.downloadView.reset()
            }
        }
    }

    /**
     * Updates the download view from the first local download record of [fid].
     */
    fun getDownloadFile(fid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val files = DownloadFileHelper.getInstance().findDownloadByFid(fid)
            withContext(Dispatchers.Main) {
                val file = files.firstOrNull()
                if(file!=null) {
                    // Status 1 shows completion, status 2 shows the saved progress and then the
                    // paused state, and any other status shows progress only; with no record the
                    // view is left as it is.
                    when {
                        file.status == 1 -> {
                            binding.downloadView.onComplete()
                        }
                        file.status == 2 -> {
                            binding.downloadView.onProgress(file.downloadSize, file.size)
                            binding.downloadView.onPause()
                        }
                        else -> {
                            binding.downloadView.onProgress(file.downloadSize, file.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * @param url its quality and download url are copied to every loaded item
     */
    fun getDownloadUrl(url: DownloadUrl, fid: String?, shareFid: String?, fromUid: String?, thumb: String?) {
        viewModelScope.requestApiList(DownloadUrl::class.java) {
            // A null fid is sent as an empty string inside a one-item list.
            api = callRequest(Api.fileDownloadUrl(arrayListOf(fid?:""),shareFid,fromUid))
            loadingView = this@VideoPreviewModel
            onSuccess { list ->
                if(list.isNotEmpty()) {
                    // Each returned item keeps its own fields except quality and download_url,
                    // taken from url, and thumb, taken from the argument.
                    list.forEach {
                        it.quality = url.quality
                        it.download_url = url.download_url
                        it.thumb = thumb
                    }
                    this@VideoPreviewModel.downloadUrl.value = list.first()
                }
            }
            onFail {
                ToastUtils.showShort("Load failed:${it.message}")
            }
        }
    }
}
