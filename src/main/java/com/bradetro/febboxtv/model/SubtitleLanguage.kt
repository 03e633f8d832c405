/*
 * Groups a list of Subtitle entries under one language value.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class SubtitleLanguage(
    val language: String? = null,
    val subtitles: ArrayList<Subtitle>? = null
)
