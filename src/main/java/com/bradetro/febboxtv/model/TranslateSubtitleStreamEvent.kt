package com.bradetro.febboxtv.model

/**
 * Events of a streamed subtitle translation:
 *  - [Meta]    : `total` cue count, optional `fromSid` and `cached` count
 *  - [Cues]    : batch of translated cues with progress
 *  - [Done]    : final event, includes optional `sid`
 *  - [Error]   : error message
 */
sealed interface TranslateSubtitleStreamEvent {
    /**
     * Sent first, giving the total cue count that later progress is measured against.
     */
    data class Meta(val total: Int, val fromSid: Long? = null, val cached: Int = 0) :
        TranslateSubtitleStreamEvent
    /**
     * Each batch carries running done and total counts, so progress needs no summing of batch
     * sizes.
     */
    data class Cues(val done: Int, val total: Int, val cues: List<TranslateCue>) :
        TranslateSubtitleStreamEvent
    /**
     * Final event; sid is optional and may be absent.
     */
    data class Done(val sid: Long? = null, val total: Int, val done: Int) :
        TranslateSubtitleStreamEvent
    data class Error(val message: String) : TranslateSubtitleStreamEvent
}
