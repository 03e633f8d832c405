/*
 * Writes status 2 to the DownloadFile whose fid equals the okdownload task's tag; an untagged task
 * changes nothing.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask

class DownloadTaskEndPausedTask(private val task: DownloadTask){

    fun run(){
        val tag = task.tag
        if (tag != null){
            DownloadFileHelper.instance.updateStatusByFid(
                tag.toString(), 2)
        }
    }

}
