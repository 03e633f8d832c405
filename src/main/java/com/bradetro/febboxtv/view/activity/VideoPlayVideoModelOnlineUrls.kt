/*
 * Fetches the quality list for one file, turns each video-type HLS entry into a DownloadUrl added
 * to the model's URL list, and publishes audio-type entries as audio tracks. The request result is
 * parsed into VideoQualityResponse and tied to lifecycleOwner through transform. Errors are only
 * logged to the given scope.
 */
package com.bradetro.febboxtv.view.activity

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.M3u8
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.model.VideoQualityResponse
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.transform
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal fun VideoPlayVideoModel.loadOnlineUrls(
    scope: CoroutineScope,
    fid: String,
    group: String,
    ossFid: String,
) {
    HttpRequest.post("video_quality_list_v4")
        .param("fid", fid)
        .param("group", group)
        .param("oss_fid", ossFid)
        .asRequest()
        .compose(RxUtils.rxTranslate2Bean(VideoQualityResponse::class.java))
        .transform(lifecycleOwner)
        .subscribeTo(
            onNext = { handleVideoQualityResponse(response = it) },
            onError = { logOnlineUrlError(scope = scope, it = it) },
        )
}

private fun logOnlineUrlError(scope: CoroutineScope, it: ApiException) {
    scope.logD(it.message.orEmpty())
}

private fun VideoPlayVideoModel.handleVideoQualityResponse(response: VideoQualityResponse) {
    val audioTracks = arrayListOf<M3u8>()
    val streams = response.hlsList
    // A null or empty list returns early, so neither the URL list nor the audio tracks change.
    if (streams.isNullOrEmpty()) {
        return
    }

    val urls = arrayListOf<DownloadUrl>()
    for (i in streams.indices) {
        val m3u8 = streams.getOrNull(i) ?: continue
        // Entries whose type is neither "video" nor "audio" are dropped.
        if (m3u8.type != "video") {
            if (m3u8.type == "audio") {
                audioTracks.add(m3u8)
            }
            continue
        }

        val url = DownloadUrl()
        url.isHls = true
        url.download_url = m3u8.m3u8_url
        // Only the exact string "AUTO" marks the default entry and stays uppercase; other
        // qualities are lowercased, and a null quality stays null.
        if (m3u8.quality == "AUTO") {
            url.isDefault = 1
            url.quality = "AUTO"
        } else {
            url.quality = m3u8.quality?.lowercase(Locale.getDefault())
        }
        url.file_size = m3u8.file_size ?: 0L
        url.frameFps = m3u8.fps ?: 0
        url.is_hdr = m3u8.hdr ?: 0
        url.reason = m3u8.reason ?: ""
        // bit_rate is in bits per second; shown as megabytes per second
        url.bitrate = when {
            // A bitrate string from the server wins; otherwise, for example, a bit_rate of
            // 16777216 gives 16777216 / 8388608 = "2.0 MB/s".
            !m3u8.bitrate.isNullOrBlank() -> m3u8.bitrate
            // With no bitrate string and a zero bit_rate, the DownloadUrl keeps its own bitrate.
            m3u8.bit_rate != 0L -> String.format("%.1f MB/s", m3u8.bit_rate / 8.388608E06)
            else -> url.bitrate
        }
        url.is_265 = if (m3u8.format == "h265") 1 else 0
        url.org = m3u8.org
        url.real_quality = m3u8.real_quality
        url.fid = response.org_file?.fid
        url.oss_fid = response.org_file?.oss_fid
        urls.add(url)
    }

    val newVersionUrlList = arrayListOf<DownloadUrl>()
    // Existing items come first and new ones are appended, so each successful response adds its
    // entries again.
    newVersionUrlList.addAll(urlItemList.value ?: arrayListOf())
    newVersionUrlList.addAll(urls)
    urlItemList.value = newVersionUrlList

    if (audioTracks.isNotEmpty()) {
        loadedOnlineAudioTrack = true
        // The JSON round trip copies each M3u8 into an OnlineAudioTrack by matching field names.
        this.audioTracks.postValue(ArrayList(JSON.parseArray(JSON.toJSONString(audioTracks), OnlineAudioTrack::class.java)))
    }
}
