/*
 * Wraps the per-language subtitle groups in a nullable srt_list.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class SubtitleResponse(val srt_list: ArrayList<SubtitleLanguage>? = null)
