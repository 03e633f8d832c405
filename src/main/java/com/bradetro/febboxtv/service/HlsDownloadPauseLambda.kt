/*
 * Marks an HLS group download as paused by loading the DownloadFile whose id is the task's group
 * name and storing status 2, with any exception ignored.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.model.VideoTaskItem

// 下载暂停回调
internal class HlsDownloadPauseLambda(private val item: VideoTaskItem) {
    fun run() {
        try {
            val download: DownloadFile? =
                DownloadFileHelper.getInstance().findDownloadById(item.getGroupName().toLong())
            // The write is skipped when status is already 2, so repeated pause events cost only
            // one lookup.
            if (download != null && download.status != 2) {
                download.status = 2
                DownloadFileHelper.getInstance().updateDownloadFile(download)
            }
        } catch (e: Exception) {
        }
    }
}
