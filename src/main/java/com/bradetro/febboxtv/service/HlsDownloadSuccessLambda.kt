/*
 * Runs when one stream of an HLS group download finishes. It records that stream's size, percent
 * and local path, then rolls size and percent up into the DownloadFile. Once video and every
 * present audio and Dolby stream reach 100, it rebuilds the master playlist at m3u8LocalPath into
 * a playback m3u8 that points at the local files. That file is written to the m3u8 cache dir, and
 * the DownloadFile gets status 1 and the file's path. Otherwise status 6 is kept, and any
 * exception sets status 7 with its message.
 */
package com.bradetro.febboxtv.service

import android.net.Uri
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.HlsDownloadDao
import com.bradetro.febboxtv.db.model.HlsDownload
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.M3u8Utils
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.model.VideoTaskItem
import java.io.File
import java.io.FileInputStream

/**
 * 下载成功回调，生成播放m3u8地址
 */
internal class HlsDownloadSuccessLambda(private val item: VideoTaskItem) {
    fun run() {
        try {
            val downloadDao: HlsDownloadDao = appDb.hlsDownloadDao
            val download: DownloadFile? =
                DownloadFileHelper.getInstance().findDownloadById(item.getGroupName().toLong())
            if (download == null) return
            val downloadItem: HlsDownload =
                downloadDao.findByDownloadId(download.id.toLong()) ?: return
            //更新下载项目
            if (item.getUrl() == downloadItem.videoUrl) {
                // Local paths are set only here, and the playlist rewrite below uses them to
                // replace remote URLs.
                downloadItem.videoSize = item.getDownloadSize()
                downloadItem.videoPercent = item.getPercent()
                downloadItem.videoLocalPath = item.getFilePath()
            } else if (item.getUrl() == downloadItem.audioUrl) {
                downloadItem.audioSize = item.getDownloadSize()
                downloadItem.audioPercent = item.getPercent()
                downloadItem.audioLocalPath = item.getFilePath()
            } else if (item.getUrl() == downloadItem.audioEacUrl) {
                downloadItem.audioEacSize = item.getDownloadSize()
                downloadItem.audioEacPercent = item.getPercent()
                downloadItem.audioEacLocalPath = item.getFilePath()
            }
            // 更新下载信息
            download.downloadSize =
                downloadItem.videoSize + downloadItem.audioSize + downloadItem.audioEacSize
            // This is the same average as in the progress callback.
            download.percent = downloadItem.percentOfPresentStreams()
            // 视频流
            val vPercent = downloadItem.videoPercent == 100f
            // 音频流
            val aPercent =
                ((downloadItem.audioUrl.isEmpty()) || (downloadItem.audioUrl.isNotEmpty() && downloadItem.audioPercent == 100f))
            // 杜比流
            val ePercent =
                ((downloadItem.audioEacUrl.isEmpty()) || (downloadItem.audioEacUrl.isNotEmpty() && downloadItem.audioEacPercent == 100f))
            // 视频，音频，杜比全部下载完成
            if (vPercent && aPercent && ePercent) {
                // Completion needs video at exactly 100 in every case, while audio and Dolby count
                // as done when their URL is empty. For example, video 100, no audio URL and Dolby
                // 100 is complete.
                val m3u8Build = StringBuilder()
                val hlsPlaylistParser = HlsPlaylistParser()
                val mediaPlaylist: HlsPlaylist = hlsPlaylistParser.parse(
                    Uri.parse(downloadItem.m3u8LocalPath),
                    FileInputStream(File(downloadItem.m3u8LocalPath))
                )
                m3u8Build.append("#EXTM3U").append("\n")
                val list = mediaPlaylist.tags
                for (s in list) {
                    val parseExtXMedia =
                        M3u8Utils.parseExtXMedia(s)
                    // Tags with neither a TYPE nor a VIDEO-RANGE attribute are copied unchanged.
                    if (parseExtXMedia["TYPE"] == null && parseExtXMedia["VIDEO-RANGE"] == null) {
                        m3u8Build.append(s).append("\n")
                        continue
                    }
                    val type = parseExtXMedia["TYPE"]
                    val evp = parseExtXMedia["VIDEO-RANGE"]
                    if (type == "AUDIO") {
                        val uri = parseExtXMedia["URI"]
                        // The URI value is trimmed and its last character is dropped before it is
                        // compared with the stored stream URLs.
                        val bq = uri?.trim()?.dropLast(1)
                        if (downloadItem.audioUrl.isNotEmpty() && downloadItem.audioLocalPath.isNotEmpty() && bq == downloadItem.audioUrl) {
                            // The remote URL inside the tag is replaced with the local path. An
                            // AUDIO tag that matches neither stream is left out of the output,
                            // because of the continue below.
                            m3u8Build.append(s.replace(bq, downloadItem.audioLocalPath))
                                .append("\n")
                                .append("\n")
                        }
                        if (downloadItem.audioEacUrl.isNotEmpty() && downloadItem.audioEacLocalPath.isNotEmpty() && bq == downloadItem.audioEacUrl) {
                            m3u8Build.append(s.replace(bq, downloadItem.audioEacLocalPath))
                                .append("\n")
                                .append("\n")
                        }
                        continue
                    }
                    // 视频
                    if (evp != null) {
                        // Each tag with VIDEO-RANGE is followed by the same local video path as
                        // its URI line. Tags whose TYPE is not AUDIO and that have no VIDEO-RANGE
                        // are dropped.
                        m3u8Build.append(s).append("\n").append(downloadItem.videoLocalPath)
                            .append("\n")
                            .append("\n")
                    }
                }
                // The name is the master playlist's name without its extension, plus
                // "_playback.m3u8". For example, "movie.m3u8" becomes "movie_playback.m3u8".
                val m3u8FilePathLocal =
                    com.bradetro.febboxtv.utils.FileUtils.getFileNameNoExtension(downloadItem.m3u8LocalPath) + "_playback.m3u8"
                val cacheDir: File = DownloadPathResolver.getM3u8CacheDir()
                if (!cacheDir.exists()) {
                    FileUtils.createOrExistsDir(cacheDir)
                }
                val file: File = File(cacheDir, m3u8FilePathLocal)
                FileUtils.write(file, m3u8Build.toString(), false)
                download.localPath = file.path
                downloadItem.playbackM3u8LocalPath = file.path
                // A preset nonzero size is kept, and only a size of 0 is filled from the
                // downloaded stream sizes.
                if (download.size == 0L) {
                    download.size =
                        downloadItem.videoSize + downloadItem.audioSize + downloadItem.audioEacSize
                }
                download.status = 1
                DownloadFileHelper.getInstance().updateDownloadFile(download)
            } else {
                // Status 6 means other streams are still outstanding.
                download.status = 6
                DownloadFileHelper.getInstance().updateDownloadFile(download)
            }
            // 保存数据库
            downloadDao.insertOrReplace(downloadItem)
        } catch (e: Exception) {
            // The record is loaded again because the catch block cannot see the one from the try
            // block. A missing message is stored as an empty string.
            val download: DownloadFile? =
                DownloadFileHelper.getInstance().findDownloadById(item.getGroupName().toLong())
            download?.let {
                it.status = 7
                it.errorMsg = e.message ?: ""
                DownloadFileHelper.getInstance().updateDownloadFile(it)
            }
        }
    }
}
