/*
 * Carries one uploaded subtitle as a single Subtitle in subtitle_info.
 */
package com.bradetro.febboxtv.model

data class UploadSubtitleResponse(
    val subtitle_info: Subtitle,
)
