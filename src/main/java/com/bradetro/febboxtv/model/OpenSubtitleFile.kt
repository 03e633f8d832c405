/*
 * Pairs a subtitle file's name with its id; either may be null.
 */
package com.bradetro.febboxtv.model

data class OpenSubtitleFile(
    val file_name: String? = null,
    val file_id: String? = null
) {
}
