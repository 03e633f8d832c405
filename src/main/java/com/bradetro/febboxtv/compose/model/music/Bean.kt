/*
 * Converts a music download link into the shared DownloadUrl model by copying each field onto a
 * new instance.
 */
package com.bradetro.febboxtv.compose.model.music

import com.bradetro.febboxtv.model.DownloadUrl

fun MusicDownloadUrl.toDownloadUrl():DownloadUrl{
    return DownloadUrl().apply {
        download_url = this@toDownloadUrl.downloadUrl
        file_name = this@toDownloadUrl.fileName
        file_size = this@toDownloadUrl.fileSize
        runtime = this@toDownloadUrl.runtime
        thumb = this@toDownloadUrl.thumb
        path = this@toDownloadUrl.path
        // fid is converted with toString, so DownloadUrl holds it as text.
        fid = this@toDownloadUrl.fid.toString()
    }
}
