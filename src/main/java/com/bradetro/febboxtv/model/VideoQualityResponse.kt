/*
 * Quality choices: HLS entries from JSON key hls_quality_list, a reassignable download-URL list
 * and org_file.
 */
package com.bradetro.febboxtv.model

import com.alibaba.fastjson.annotation.JSONField

data class VideoQualityResponse(
    @JSONField(name = "hls_quality_list")
    val hlsList: ArrayList<M3u8>? = arrayListOf(),
    var list: ArrayList<DownloadUrl>? = arrayListOf(),
    val org_file: DownloadUrl? = null,
)
