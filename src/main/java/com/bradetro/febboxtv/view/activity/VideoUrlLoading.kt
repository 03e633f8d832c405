/*
 * Works out which URLs a file can be played from and where playback should resume, then publishes
 * them to VideoPlayVideoModel. A finished local download is tried first, and the server's quality
 * list is requested only when no usable local file is emitted. The resulting DownloadUrl list then
 * gets a resume position. Server progress is the first choice; the local record is used when the
 * query fails, and also when the query finishes without emitting anything. Results run through
 * RxUtils schedulers and are bound to the model's lifecycle owner. The loading view is shown on
 * subscribe and hidden on success or error.
 */
package com.bradetro.febboxtv.view.activity

import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.M3u8
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.model.VideoQualityResponse
import com.bradetro.febboxtv.model.VideoServerProgress
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.helper.VideoProgressHelper
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import io.reactivex.Observable
import java.io.File
import java.util.Locale

internal fun loadVideoUrl(fileItem: FileItem, videoPlayModel: VideoPlayVideoModel,
                         fid: String, replay: Boolean) {
    // usefulId keys both server requests and the local progress record, while the fid parameter is
    // used only for the download lookup.
    val usefulId = CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid)
    val group = SPStaticUtils.getString("network_group", "")
    val ossFid = fileItem.oss_fid
    // concat subscribes to its sources one at a time, and firstElement stops after the first item,
    // so the quality request is never sent when a local download is emitted.
    Observable
            .concat(
                    // a finished local download takes precedence over the online quality list
                    Observable.create<Any> { emitter ->
                        val downloadFile = DownloadFileHelper.getInstance().findDownloadedByFid(fid)
                        // A download is emitted if it is HLS, without any file check, or if its
                        // single file exists on disk; in every other case the source completes
                        // empty and the online list is used.
                        if (downloadFile != null) {
                            if (downloadFile.isHls) {
                                emitter.onNext(downloadFile)
                            } else {
                                if (File(downloadFile.localPath, downloadFile.fileName ?: "").exists()) {
                                    emitter.onNext(downloadFile)
                                } else {
                                    emitter.onComplete()
                                }
                            }
                        } else {
                            emitter.onComplete()
                        }
                    },
                    HttpRequest.post("video_quality_list_v4")
                            .param("fid", usefulId)
                            .param("group", group)
                            .param("oss_fid", ossFid)
                            .asRequest()
                            .compose(RxUtils.rxTranslate2Bean(VideoQualityResponse::class.java))
            )
            .firstElement()
            .toObservable()
            .map {
                // A local download becomes a one-item list, so the subscriber below selects it
                // directly without default-quality resolution.
                if (it is DownloadFile) {
                    val item = DownloadUrl()
                    item.isHls = it.isHls
                    if (item.isHls) {
                        // An HLS download plays from localPath only if a matching HLS record
                        // exists in the database; otherwise it falls back to the download's
                        // original url.
                        val hlsDownloadModel = appDb.hlsDownloadDao.findByDownloadId(it.id.toLong())
                        if (hlsDownloadModel == null) {
                            item.download_url = it.url
                        } else {
                            item.download_url = it.localPath
                        }
                    } else {
                        item.download_url = File(it.localPath, it.fileName ?: "").path
                    }
                    item.isLocalFile = true
                    item.quality = it.quality
                    // File.length() returns 0 for a missing path, which is possible here for an
                    // HLS entry because those skipped the existence check.
                    item.file_size = File(it.localPath, it.fileName ?: "").length()
                    // Online qualities are still loaded in the model's scope as a side effect,
                    // although only the local item is returned from this step.
                    videoPlayModel.loadOnlineUrls(videoPlayModel.viewModelScope, usefulId ?: "", group!!, ossFid ?: "")
                    arrayListOf(item)
                } else {
                    it as VideoQualityResponse
                    val audioTracks: ArrayList<M3u8> = arrayListOf()
                    // Without HLS entries, the server's plain list is used as is, through
                    // withoutNullItems.
                    if (it.hlsList.isNullOrEmpty()) {
                        videoPlayModel.withoutNullItems(it.list)
                    } else {
                        val qualities = ArrayList<DownloadUrl>()
                        for (i in 0 until (it.hlsList?.size ?: 0)) {
                            val m3u8 = it.hlsList?.getOrNull(i) ?: continue
                            val quality = DownloadUrl()
                            // Only entries typed "video" become qualities and only "audio" entries
                            // become tracks; any other type is dropped.
                            if (m3u8.type == "video") {
                                quality.isHls = true
                                quality.download_url = m3u8.m3u8_url
                                // "AUTO" keeps its case and is marked as the default, while the
                                // others are lowercased with the default locale, so "1080P"
                                // becomes "1080p".
                                if (m3u8.quality == "AUTO") {
                                    quality.isDefault = 1
                                    quality.quality = "AUTO"
                                } else {
                                    quality.quality = m3u8.quality?.lowercase(Locale.getDefault())
                                }
                                quality.reason = m3u8.reason ?: ""
                                quality.file_size = m3u8.file_size ?: 0L
                                quality.frameFps = m3u8.fps ?: 0
                                quality.is_hdr = m3u8.hdr ?: 0
                                // A server-supplied bitrate string wins. Otherwise bit_rate is
                                // divided by 8*1024*1024, so 16777216 gives "2.0 MB/s", formatted
                                // in the default locale.
                                if (!m3u8.bitrate.isNullOrBlank()) {
                                    quality.bitrate = m3u8.bitrate
                                } else if (m3u8.bit_rate != 0L) {
                                    quality.bitrate = String.format("%.1f MB/s", m3u8.bit_rate / (1024.0 * 1024.0 * 8))
                                }
                                quality.is_265 = if (m3u8.format == "h265") 1 else 0
                                quality.org = m3u8.org
                                quality.real_quality = m3u8.real_quality
                                // Every HLS quality carries the fid and oss_fid of org_file, not
                                // of the individual stream.
                                quality.fid = it.org_file?.fid
                                quality.oss_fid = it.org_file?.oss_fid
                                qualities.add(quality)
                            } else if (m3u8.type == "audio") {
                                //audio tracks
                                audioTracks.add(m3u8)
                            }
                        }
                        // The original file, when present, is appended after all HLS qualities
                        // with org forced to 1. The inner `it` here shadows the response.
                        it.org_file?.let {
                            if (it.org != 1) {
                                it.org = 1
                            }
                            qualities.add(it)
                        }
                        // The audio entries are round-tripped through JSON to turn M3u8 objects
                        // into OnlineAudioTrack objects; a null result leaves an empty list.
                        if (audioTracks.isNotEmpty()) {
                            // The flag and track list change only when audio entries exist;
                            // otherwise any earlier hlsAudioTracks value stays.
                            videoPlayModel.loadedOnlineAudioTrack = true
                            //audio tracks
                            videoPlayModel.hlsAudioTracks = ArrayList(GSON.fromJson(GSON.toJson(audioTracks),
                                    Array<OnlineAudioTrack>::class.java)?.toList().orEmpty())
                        }
                        // The built list replaces the server's list on the response before null
                        // filtering.
                        it.list = qualities
                        videoPlayModel.withoutNullItems(it.list)
                    }
                }
            }
            .flatMap { urls ->
                val items = urls ?: ArrayList()
                // the server progress wins; the local progress is the fallback
                Observable.concat(
                        HttpRequest.post("user_video_progress_query")
                                .param("fid", usefulId)
                                .asRequest()
                                .compose(RxUtils.rxTranslate2Bean(VideoServerProgress::class.java))
                                .map {
                                    // The local record wins only if its lastTime is newer. It
                                    // stores milliseconds, so a progress of 90500 resumes at 90
                                    // seconds, and a record whose progress equals its duration
                                    // restarts at 0.
                                    val item = VideoProgressHelper.getInstance().get(usefulId)
                                    if (item != null) {
                                        if (item.lastTime > it.lastTime) {
                                            for (videoQualityUrl in items) {
                                                if (item.duration == item.progress) {
                                                    videoQualityUrl.progress = 0
                                                } else {
                                                    videoQualityUrl.progress = item.progress / 1000
                                                }
                                            }
                                        } else {
                                            for (videoQualityUrl in items) {
                                                // The server reports seconds. A finished video,
                                                // where over is 1 or seconds equals runtime,
                                                // restarts at 0.
                                                if (it.over == 1) {
                                                    videoQualityUrl.progress = 0
                                                } else {
                                                    if (it.runtime == it.seconds) {
                                                        videoQualityUrl.progress = 0
                                                    } else {
                                                        videoQualityUrl.progress = it.seconds//上一次的记录
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With no local record, only seconds equal to runtime
                                        // resets to 0; the over flag is not checked on this path.
                                        for (videoQualityUrl in items) {
                                            if (it.runtime == it.seconds) {
                                                videoQualityUrl.progress = 0
                                            } else {
                                                videoQualityUrl.progress = it.seconds//上一次的记录
                                            }
                                        }
                                    }
                                    items
                                }
                                .onErrorReturn {
                                    val item = VideoProgressHelper.getInstance().get(usefulId)
                                    if (item != null) {
                                        for (videoQualityUrl in items) {
                                            if (item.duration == item.progress) {
                                                videoQualityUrl.progress = 0
                                            } else {
                                                videoQualityUrl.progress = item.progress / 1000
                                            }
                                        }
                                    }
                                    items
                                },
                        Observable.create<ArrayList<DownloadUrl>> {
                            val item = VideoProgressHelper.getInstance().get(usefulId)
                            if (item != null) {
                                for (videoQualityUrl in items) {
                                    if (item.duration == item.progress) {
                                        videoQualityUrl.progress = 0
                                    } else {
                                        videoQualityUrl.progress = item.progress / 1000
                                    }
                                }
                                it.onNext(items)
                            } else {
                                it.onComplete()
                            }
                        })
                        .firstElement()
                        .toObservable()
            }
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(videoPlayModel.lifecycleOwner))
            .subscribeTo(onError = {
                videoPlayModel.hideLoadingView()
                ToastUtils.showShort("Load failed:" + it.message)
            }, onSubscribe = {
                videoPlayModel.showLoadingView()
            }) {
                videoPlayModel.hideLoadingView()
                videoPlayModel.urlItemList.value = it
                // A single entry, such as a local download, is chosen outright.
                if (it.size == 1) {
                    // Replay overrides the resumed position. The item is changed in place, so the
                    // same object inside urlItemList also shows 0.
                    if (replay) {
                        it.first().progress = 0
                    }
                    videoPlayModel.urlItem.value = it.first()
                } else {
                    // With several entries, resolveDefaultQuality picks one. If it returns null,
                    // urlItem keeps its previous value.
                    val defaultItem = videoPlayModel.resolveDefaultQuality(it)
                    if (defaultItem != null) {
                        if (replay) {
                            defaultItem.progress = 0
                        }
                        videoPlayModel.urlItem.value = defaultItem
                    }
                }
            }
}
