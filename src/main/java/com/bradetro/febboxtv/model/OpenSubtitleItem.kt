/*
 * Holds one subtitle's metadata and its files; download_count defaults to zero, every other field
 * to null.
 */
package com.bradetro.febboxtv.model

data class OpenSubtitleItem(
    val subtitle_id: String? = null,
    val language: String? = null,
    val upload_date: String? = null,
    val download_count: Long = 0,
    val files: ArrayList<OpenSubtitleFile>? = null
)
