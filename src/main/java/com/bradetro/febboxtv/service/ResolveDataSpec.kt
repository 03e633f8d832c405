/*
 * Replaces a playback DataSpec's URI with a download URL looked up from that URI, and marks the UI
 * playback state as loading while the lookup runs.
 */
package com.bradetro.febboxtv.service

import android.net.Uri

import androidx.media3.datasource.DataSpec

import com.bradetro.febboxtv.service.source.MediaUrlUtils

import kotlinx.coroutines.flow.update

internal suspend fun MusicPlayService.resolveDataSpec(dataSpec: DataSpec): DataSpec {
    _uiPlaybackState.update {
        it.copy(loading = true)
    }
    val dataSpecUri = dataSpec.uri.toString()
    // The lookup takes the original URI string and fileCommonDataSource, and only the download_url
    // field of its result is used.
    val key: MediaUrlUtils = MediaUrlUtils(dataSpecUri, fileCommonDataSource)
    val value = key.getUrl()
    val newDataSpec = dataSpec.withUri(Uri.parse(value.download_url))
    _uiPlaybackState.update {
        it.copy(loading = false)
    }
    return newDataSpec
}
