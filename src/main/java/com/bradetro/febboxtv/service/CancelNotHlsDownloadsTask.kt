/*
 * Cancels non-HLS downloads. It deletes their records through DownloadFileHelper, then for each
 * item deletes its local file and cancels any OkDownload task tagged with the item's fid.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.OkDownload
import java.io.File

class CancelNotHlsDownloadsTask(val notHlsList: List<DownloadFile>) {
    @Suppress("BlockingMethodInNonBlockingContext")
    fun run(){
        // Any exception ends the loop silently, so later items keep their files and tasks.
        try {
            DownloadFileHelper.instance.delete(notHlsList)
            for (item in notHlsList){
                File(item.localPath, item.fileName ?: "").delete()
                val downloadTask = OkDownload.with().downloadDispatcher().tasks.firstOrNull { it.tag == item.fid }
                downloadTask?.cancel()
            }
        } catch (_: Exception) { }
    }


}
