/*
 * Removes HLS downloads. For each item it looks up the HLS download row by the item's id. With no
 * row, it asks MyDownloadService to remove the download keyed by fid. Otherwise, it deletes the
 * video, audio and audioEac tasks in VideoDownloadManager and both m3u8 files. In either case, the
 * whole data list is deleted through DownloadFileHelper.
 */
package com.bradetro.febboxtv.service

import androidx.media3.exoplayer.offline.DownloadService
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.VideoDownloadManager
import java.io.File

class RemoveHlsDownloadsTask(val hlsList: List<DownloadFile>,val data: java.util.ArrayList<DownloadFile>) {
    @Suppress("BlockingMethodInNonBlockingContext")
    fun run(){
        try {
            for (item in hlsList){
                val download = appDb.hlsDownloadDao.findByDownloadId(item.id.toLong())
                if (download == null){
                    DownloadService.sendRemoveDownload(MyApplication.context, MyDownloadService::class.java, item.fid ?:"",false)
                    // The full data list is deleted here, not just this item, so the same delete
                    // repeats for every item in hlsList.
                    DownloadFileHelper.instance.delete(data)
                }else{
                    val ids = ArrayList<String>()
                    ids.add(download.videoUrl)
                    ids.add(download.audioUrl)
                    ids.add(download.audioEacUrl)
                    VideoDownloadManager.getInstance().deleteVideoTasks(ids,true)
                    File(download.m3u8LocalPath).delete()
                    File(download.playbackM3u8LocalPath).delete()
                    DownloadFileHelper.instance.delete(data)
                }
            }
        }catch (_:Exception){

        }
    }
}
