/*
 * Sets status 7 and the cause's message as errorMsg on the DownloadFile whose fid matches the task
 * tag. A null cause leaves errorMsg null, and an untagged task or an unknown fid is skipped.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask

class DownloadTaskEndFailedTask(private val task: DownloadTask, private val realCause: Exception?){
    fun run(){
        val tag = task.tag
        if (tag != null){
            val downloadFile = DownloadFileHelper.instance.getItemByFid(tag.toString())
            if (downloadFile != null){
                downloadFile.status = 7
                downloadFile.errorMsg = realCause?.message
                DownloadFileHelper.instance.update(downloadFile)
            }
        }
    }
}
