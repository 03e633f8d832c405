package com.bradetro.febboxtv.model

/**
 * Wraps a single ActorDetail, which stays null when none is given.
 */
data class ActorDetailResponse (
    val actor: ActorDetail? = null
)
