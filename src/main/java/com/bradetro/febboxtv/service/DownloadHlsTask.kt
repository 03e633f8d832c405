/*
 * Starts an HLS download by handing its video stream, and up to two audio streams, to
 * VideoDownloadManager. On the first run it fetches the playlist at the record's URL and caches it
 * in the m3u8 cache directory. It then parses out the stream URLs and stores them as an
 * HlsDownload row keyed by the DownloadFile id; later runs reuse that row and skip the fetch. Both
 * paths check free space before starting anything, and every failure writes status 7 with an error
 * message through DownloadFileHelper.
 */
package com.bradetro.febboxtv.service

import android.net.Uri
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.model.HlsDownload
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.M3u8Utils
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import okhttp3.Request
import java.io.File

/**
 * Wraps one DownloadFile and the service whose getAudioSize feeds the space checks; run blocks on
 * a synchronous HTTP call.
 */
class DownloadHlsTask(private val downloadFile: DownloadFile, private val service: DownloadFileService){

    fun run(){
        try {
            // Status 5 is saved before any work, so the record shows it while the lookup or the
            // playlist fetch is in progress.
            downloadFile.status = 5
            DownloadFileHelper.instance.updateDownloadFile(downloadFile)

            val hlsDownloadDao = appDb.hlsDownloadDao
            // A saved row means the stream URLs were already parsed, so this branch skips the
            // network fetch.
            var download = hlsDownloadDao.findByDownloadId(downloadFile.id)
            if (download != null){

                val m3u8Path = DownloadPathResolver.getM3u8CacheDir()
                if (!m3u8Path.exists()){
                    FileUtils.createOrExistsDir(m3u8Path)
                }

                // Free space is measured on the cache directory's volume; e.g. a size of 500 MB
                // plus 100 MB of audio against 550 MB free gives 600 > 550, so the task stops with
                // status 7.
                if (service.getAudioSize(download.audioUrl, download.audioEacUrl) + downloadFile.size > FileUtils.getAvailableSpace(m3u8Path.path)){
                    downloadFile.status = 7
                    downloadFile.errorMsg = "No enough space"
                    DownloadFileHelper.instance.updateDownloadFile(downloadFile)
                    return
                }

                // The video item is always started, and each audio item only if its URL is
                // non-empty; all items carry the same id string, tying them to this one record.
                var item = VideoTaskItem(download.videoUrl, "", "", downloadFile.id.toString())
                VideoDownloadManager.getInstance().startDownload(item)

                if (download.audioUrl.isNotEmpty()){
                    item = VideoTaskItem(download.audioUrl, "", "", downloadFile.id.toString())
                    VideoDownloadManager.getInstance().startDownload(item)
                }

                if (download.audioEacUrl.isNotEmpty()){
                    item = VideoTaskItem(download.audioEacUrl, "", "", downloadFile.id.toString())
                    VideoDownloadManager.getInstance().startDownload(item)
                }

            } else{
                // execute() blocks until the response arrives; network errors, and a null URL
                // turned into "" that OkHttp rejects, end in the catch below.
                val response = Http.getOkHttpClient().newCall(
                    Request.Builder().url(downloadFile.url ?: "").build()
                ).execute()

                if (response.isSuccessful){
                    val html = response.body?.string()
                    // The cached file is named after the URL's last path segment; a URL with no
                    // path makes last() throw, which also lands in the catch.
                    val name = Uri.parse(downloadFile.url ?: "").pathSegments.last()
                    val m3u8Path = DownloadPathResolver.getM3u8CacheDir()

                    if (!m3u8Path.exists()){
                        FileUtils.createOrExistsDir(m3u8Path)
                    }

                    val file = File(m3u8Path, name)
                    // An older playlist with the same name is removed, so the parse below reads
                    // only the body just fetched.
                    if (file.exists()){
                        file.delete()
                    } else{
                        FileUtils.createOrExistsFile(file)
                    }
                    FileUtils.write(file, html ?: "", false)

                    val downloadUrl = M3u8Utils.getDownloadUrl(file.path)
                    // The first component is the video URL; a null result or an empty video URL
                    // ends the task with status 7 instead of starting audio-only items.
                    if (downloadUrl != null && downloadUrl.first.isNotEmpty()){
                        val (videoUrl, audioUrl, audioEacUrl) = downloadUrl
                        // Only the source URL, playlist path, record id and three stream URLs are
                        // filled; the remaining string, integer and float fields start empty or
                        // zero.
                        download = HlsDownload(0,
                            downloadFile.url ?: "",
                            file.path,
                            downloadFile.id,
                            videoUrl,
                            audioUrl,
                            audioEacUrl,
                            "",
                            "",
                            "",
                            "",
                            0,
                            0,
                            0,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f)
                        // The row is stored before the space check, so a run that stops for lack
                        // of space still finds it next time and takes the first branch.
                        hlsDownloadDao.insertOrReplace(download)

                        // Here the audio size is added into size itself, so the check compares
                        // that sum alone, and the enlarged size is saved even when the check
                        // fails.
                        downloadFile.size += service.getAudioSize(download.audioUrl, download.audioEacUrl)
                        if (downloadFile.size > FileUtils.getAvailableSpace(m3u8Path.path)){
                            downloadFile.status = 7
                            downloadFile.errorMsg = "No enough space"
                            DownloadFileHelper.instance.updateDownloadFile(downloadFile)
                            return
                        }

                        var item2 = VideoTaskItem(download.videoUrl, "", "", downloadFile.id.toString())
                        VideoDownloadManager.getInstance().startDownload(item2)

                        if (download.audioUrl.isNotEmpty()){
                            item2 = VideoTaskItem(download.audioUrl, "", "", downloadFile.id.toString())
                            VideoDownloadManager.getInstance().startDownload(item2)
                        }

                        if (download.audioEacUrl.isNotEmpty()){
                            item2 = VideoTaskItem(download.audioEacUrl, "", "", downloadFile.id.toString())
                            VideoDownloadManager.getInstance().startDownload(item2)
                        }

                        // Status 4 is written only after all items for this record have been
                        // handed to the manager.
                        downloadFile.status = 4
                        DownloadFileHelper.instance.updateDownloadFile(downloadFile)
                    } else{
                        downloadFile.status = 7
                        downloadFile.errorMsg = "video url is empty"
                        DownloadFileHelper.instance.updateDownloadFile(downloadFile)
                    }
                } else{
                    // A non-2xx response stores only its numeric HTTP code as the error message.
                    downloadFile.status = 7
                    downloadFile.errorMsg = response.code.toString()
                    DownloadFileHelper.instance.updateDownloadFile(downloadFile)
                }
            }
        } catch (e: Exception){
            // Any exception on either path ends here; errorMsg may be null when the exception
            // carries no message.
            downloadFile.status = 7
            downloadFile.errorMsg = e.message
            DownloadFileHelper.instance.updateDownloadFile(downloadFile)
        }
    }

}
