package com.bradetro.febboxtv.model

import java.util.ArrayList

/**
 * Wraps a list of Actor entries; the list defaults to null, not empty.
 */
data class ActorResponse (
    val actor_list: ArrayList<Actor>? = null,
)
