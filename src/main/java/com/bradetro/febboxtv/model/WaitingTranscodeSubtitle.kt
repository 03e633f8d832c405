/*
 * Groups language, lang, sid and name strings with a list of Subtitle entries; all nullable.
 */
package com.bradetro.febboxtv.model

import com.avery.subtitle.model.Subtitle

data class WaitingTranscodeSubtitle(
    val language: String? = null,
    val lang: String? = null,
    val sid: String? = null,
    val name: String? = null,
    val list: List<Subtitle>? = null
)
