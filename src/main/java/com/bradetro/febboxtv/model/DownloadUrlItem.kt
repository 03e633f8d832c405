/*
 * Pairs two non-null DownloadUrl lists: plain qualities and HLS qualities.
 */
package com.bradetro.febboxtv.model

data class DownloadUrlItem(
    val quality_list: List<DownloadUrl>,
    val hls_quality_list: List<DownloadUrl>
)
