package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.model.Actor

/**
 * The actors worth showing from a title's cast list.
 */
object ActorListHelper {
    /** The actors that have a name; entries without one are left out. */
    @JvmStatic
    fun realActors(actors: List<Actor>?): List<Actor> = actors.orEmpty().filter { !it.name.isNullOrBlank() }
}
