/*
 * Records download state on the given DownloadFile: start sets status 6 and failure sets status 7
 * with the message, and each change is saved through DownloadFileHelper.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.download.DownloadCallback
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper

class DownloadStatusCallback(val data: DownloadFile): DownloadCallback {
    //开始下载回调
    override fun onStartDownload() {
        data.status = 6
        DownloadFileHelper.instance.updateDownloadFile(data)
    }

    //下载失败回调
    override fun onDownloadFailed(msg:String?) {
        data.status = 7
        data.errorMsg = msg?:""
        DownloadFileHelper.instance.updateDownloadFile(data)
    }

}
