/*
 * Writes one progress tick for a tagged okdownload task; the tag selects the record by fid, which
 * receives the current offset, the calculator's speed and status 6 in one call.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator

class DownloadProgressTask(private val task: DownloadTask, private val currentOffset: Long, private val taskSpeed: SpeedCalculator){

    fun run(){
        val tag = task.tag
        if (tag != null){
            DownloadFileHelper.instance.updateDownloadSizeByFid(
                tag.toString(), currentOffset, taskSpeed.speed(), 6)
        }
    }

}
