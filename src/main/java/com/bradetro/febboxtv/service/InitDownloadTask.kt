/*
 * Decides whether a requested file needs downloading before calling
 * DownloadFileService.doDownloadFile. With no stored record for the fid it downloads, and a record
 * with status 1 is skipped. Any other HLS record is always downloaded again, while a non-HLS one
 * is downloaded only when OkDownload has no task tagged with that fid.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.OkDownload
import com.xiaolei.OkhttpCacheInterceptor.Log.Log

class InitDownloadTask(private val data: DownloadFileParam, private val service: DownloadFileService) {

    fun run(){
        try {
            val list = DownloadFileHelper.instance.findDownloadByFid(data.fileItem.fid)
            if (list.isNotEmpty()) {
                // Only the first record found for the fid is checked.
                val file = list[0]
                if (file.status != 1) { //下载文件已下载，不需要再下载
                    if (!file.isHls) {
                        val downloadTask =
                            OkDownload.with().downloadDispatcher().tasks.firstOrNull { it.tag == file.fid }
                        if (downloadTask == null) { //下载队列中没有该下载任务
                            service.doDownloadFile(data)
                        }
                    } else {
                        service.doDownloadFile(data)
                    }
                }
            } else { //开始下载文件
                service.doDownloadFile(data)
            }
        }catch (e:Exception){
            Log.d("DownloadFileService","initDownload:${e.message}")
        }
    }
}
