/*
 * Copies the download link, quality, file size and runtime from a quality entry into a new
 * DownloadUrl.
 */
package com.bradetro.febboxtv.compose.util

import com.bradetro.febboxtv.model.DownloadQualityUrl
import com.bradetro.febboxtv.model.DownloadUrl

fun DownloadQualityUrl.toDownloadUrl(): DownloadUrl {
    val url = DownloadUrl()
    url.download_url = this.download_url
    url.quality = this.quality
    url.file_size = this.file_size
    url.runtime = this.runtime
    return url
}
