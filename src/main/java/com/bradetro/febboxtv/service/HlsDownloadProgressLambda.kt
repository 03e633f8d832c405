/*
 * Handles a progress tick for one stream of an HLS group download. It finds the group's
 * DownloadFile and HlsDownload row, then copies the tick's size, percent and speed into the stream
 * whose URL matches the tick. It saves the row and rolls all streams up into the DownloadFile as
 * status 6, summed size, averaged percent and formatted average speed. If either record is
 * missing, the method returns without writing.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.HlsDownloadDao
import com.bradetro.febboxtv.db.model.HlsDownload
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.model.VideoTaskItem

// HLS下载进度回调
internal class HlsDownloadProgressLambda(private val item: VideoTaskItem) {
    fun run() {
        val downloadDao: HlsDownloadDao = appDb.hlsDownloadDao
        val download: DownloadFile? =
            DownloadFileHelper.getInstance().findDownloadById(item.getGroupName().toLong())
        if (download == null) return
        // The HlsDownload row is keyed by the DownloadFile's id, so the task's group name leads to
        // both records.
        val downloadItem: HlsDownload = downloadDao.findByDownloadId(download.id.toLong()) ?: return
        // 未下载完成的流数量
        var sum: Int = 0
        //视频
        if (downloadItem.videoUrl.isNotEmpty() && downloadItem.videoPercent != 100f) sum++
        //音频
        if (downloadItem.audioUrl.isNotEmpty() && downloadItem.audioPercent != 100f) sum++
        //杜比
        if (downloadItem.audioEacUrl.isNotEmpty() && downloadItem.audioEacPercent != 100f) sum++
        // 更新下载信息
        if (item.getUrl() == downloadItem.videoUrl) {
            // The matching stream is not counted in sum until after this update. A URL that
            // matches no stream changes no field, but both records are still rewritten.
            downloadItem.videoSize = item.getDownloadSize()
            downloadItem.videoPercent = item.getPercent()
            downloadItem.videoSpeed = item.getSpeed()
        } else if (item.getUrl() == downloadItem.audioUrl) {
            downloadItem.audioSize = item.getDownloadSize()
            downloadItem.audioPercent = item.getPercent()
            downloadItem.audioSpeed = item.getSpeed()
        } else if (item.getUrl() == downloadItem.audioEacUrl) {
            downloadItem.audioEacSize = item.getDownloadSize()
            downloadItem.audioEacPercent = item.getPercent()
            downloadItem.audioEacSpeed = item.getSpeed()
        }
        // 平均下载速度
        val avgSpeedValue: Long =
            ((downloadItem.videoSpeed + downloadItem.audioSpeed + downloadItem.audioEacSpeed) / sum).toLong()
        // 保存数据库
        downloadDao.insertOrReplace(downloadItem)
        // 更新下载文件信息
        download.status = 6
        // Size is the sum of all three streams. Absent streams keep their stored size, so the sum
        // counts only what has been downloaded.
        download.downloadSize =
            downloadItem.videoSize + downloadItem.audioSize + downloadItem.audioEacSize
        download.percent = downloadItem.percentOfPresentStreams()
        // The average divides the three stored speeds by the number of streams that were
        // unfinished before this tick. For example, speeds 300 and 100 with two unfinished streams
        // give 200, which is formatted by byte2FitMemorySize with "/s" added.
        download.speed = FileUtils.byte2FitMemorySize(avgSpeedValue) + "/s"
        DownloadFileHelper.getInstance().updateDownloadFile(download)
    }
}

/**
 * The streams' percents averaged over the streams that have a URL, so absent streams are left out,
 * as a 0..1 fraction. Example: percents 90, 60 and 0 with all three present give (150/3)/100 = 0.5.
 */
internal fun HlsDownload.percentOfPresentStreams(): Float {
    val presentStreams: Int = listOf(videoUrl, audioUrl, audioEacUrl).count { it.isNotEmpty() }
    return (videoPercent + audioPercent + audioEacPercent) / presentStreams / 100f
}
