/*
 * On successful task end, status 8 is set on the record whose fid is the task tag's string form,
 * and untagged tasks are ignored.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask

// 多线程下载，下载结束回调
internal class TaskEndCompletedLambda(private val task: DownloadTask) {
    fun run() {
        task.getTag()?.let { tag ->
            DownloadFileHelper.getInstance()
                .updateStatusByFid(tag.toString(), 8)
        }
    }
}
