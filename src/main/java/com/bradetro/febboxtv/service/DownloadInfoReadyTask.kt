/*
 * Copies okdownload's BreakpointInfo into the DownloadFile whose fid equals the task tag:
 * totalOffset becomes downloadSize and totalLength becomes size. An untagged task or an unknown
 * fid changes nothing.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo

class DownloadInfoReadyTask(private val task: DownloadTask, private val info: BreakpointInfo){
    fun run(){
        val tag = task.tag
        if (tag != null){
            val downloadFile = DownloadFileHelper.instance.getItemByFid(tag.toString())
            if (downloadFile != null){
                downloadFile.downloadSize = info.totalOffset
                downloadFile.size = info.totalLength
                DownloadFileHelper.instance.update(downloadFile)

            }
        }
    }
}
