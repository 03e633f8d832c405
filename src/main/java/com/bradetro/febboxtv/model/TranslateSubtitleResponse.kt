/*
 * Carries the translated subtitle as a single Subtitle in srt_info.
 */
package com.bradetro.febboxtv.model

data class TranslateSubtitleResponse(
    val srt_info: Subtitle,
)
