/*
 * On task failure, loads the record whose fid is the task tag's string form and saves it with
 * status 7 and the error. Untagged tasks and unknown fids change nothing.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask

// 多线程下载，下载失败回调
internal class TaskEndErrorLambda(
    private val task: DownloadTask,
    private val realCause: Exception?
) {
    fun run() {
        task.getTag()?.let { tag ->
            DownloadFileHelper.getInstance().getItemByFid(tag.toString())?.also { downloadFile ->
                downloadFile.status = 7
                // This is null when no cause was passed or when the cause has no message.
                downloadFile.errorMsg = realCause?.message
                DownloadFileHelper.getInstance().update(downloadFile)
            }
        }
    }
}
